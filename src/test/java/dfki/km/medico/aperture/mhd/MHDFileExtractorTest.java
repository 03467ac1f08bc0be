/*
 * Feeds MetaImage headers, given as strings, through the extractor from MHDFileExtractorFactory
 * into an RDF container on one model and checks what it writes. The file resource is "mhd:" plus
 * the file id; MetaImage keys become properties of that resource, and keys starting with DCM_ give
 * patient, person, study and series resources named as the DICOM extractor names them. Every
 * extract call writes into the same model, so a test can extract several headers and compare them.
 */
package dfki.km.medico.aperture.mhd;

import static org.junit.Assert.assertTrue;

import dfki.km.medico.aperture.TestFiles;

import dfki.km.medico.tsa.generated.unified.Coordinate;
import dfki.km.medico.tsa.generated.unified.DICOMMatrix;
import dfki.km.medico.tsa.generated.unified.DicomImage;
import dfki.km.medico.tsa.generated.unified.MHDFile;
import dfki.km.medico.tsa.generated.unified.Patient;
import dfki.km.medico.tsa.generated.unified.Person;
import dfki.km.medico.tsa.generated.unified.PixelSpacing;
import dfki.km.medico.tsa.generated.unified.Role;
import dfki.km.medico.tsa.generated.unified.Series;
import dfki.km.medico.tsa.generated.unified.Study;

import java.io.ByteArrayInputStream;
import java.io.StringWriter;

import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;

import org.junit.After;
import org.junit.Test;
import org.ontoware.rdf2go.RDF2Go;
import org.ontoware.rdf2go.model.Model;
import org.ontoware.rdf2go.model.node.Node;
import org.ontoware.rdf2go.model.node.URI;
import org.ontoware.rdf2go.model.node.Variable;
import org.ontoware.rdf2go.model.node.impl.DatatypeLiteralImpl;
import org.ontoware.rdf2go.model.node.impl.PlainLiteralImpl;
import org.ontoware.rdf2go.model.node.impl.URIImpl;
import org.ontoware.rdf2go.vocabulary.RDF;
import org.ontoware.rdf2go.vocabulary.XSD;
import org.semanticdesktop.aperture.rdf.impl.RDFContainerImpl;

public class MHDFileExtractorTest {

    /**
     * Fixed id; the header comes from memory, so no file exists at this path.
     */
    private final URI id = new URIImpl("file:/scans/volume.mhd");

    private final Model model = RDF2Go.getModelFactory().createModel();

    @After
    public void tearDown() {
        this.model.close();
    }

    /**
     * Opens the model on each call and leaves it open, so statements from several headers add up
     * in one model.
     */
    private void extract(String header) throws Exception {
        this.model.open();
        new MHDFileExtractorFactory().get().extract(this.id, new ByteArrayInputStream(header.getBytes()), null,
                "application/mhd", new RDFContainerImpl(this.model, this.id));
    }

    @Test
    public void extractsFilePersonPatientStudyAndSeries() throws Exception {
        extract(TestFiles.MHD);
        String file = "mhd:" + this.id;
        assertHas(file, RDF.type, MHDFile.RDFS_CLASS);
        // NDims becomes an xsd:int, DimSize stays the plain text "512 512 120", and BinaryData
        // "True" becomes the boolean "true".
        assertHas(file, MHDFile.NDIMS, new DatatypeLiteralImpl("3", XSD._int));
        assertHas(file, MHDFile.DIMSIZE, new PlainLiteralImpl("512 512 120"));
        assertHas(file, MHDFile.BINARYDATA, new DatatypeLiteralImpl("true", XSD._boolean));
        // Image values from DCM_ keys are written on the file resource itself; there is no
        // separate image resource.
        assertHas(file, DicomImage.SLICETHICKNESS, new DatatypeLiteralImpl("2.5", XSD._float));
        assertHas(file, DicomImage.RESCALESLOPE, new DatatypeLiteralImpl("0.5", XSD._float));
        assertHas(file, MHDFile.CONTAINSSERIES, new URIImpl("dicom:series:2.3.4"));
        assertHas(file, MHDFile.CONTAINSPATIENT, new URIImpl("dicom:patient:P2"));
        // The person resource comes from DCM_PatientsName, and the header's sex "F" is written on
        // it.
        assertHas("dicom:person:DoeJohn", Person.SEX, new PlainLiteralImpl("F"));
        assertHas("dicom:person:DoeJohn", Person.ROLE, new URIImpl("dicom:patient:P2"));
        assertHas("dicom:patient:P2", Role.REFERTOPERSON, new URIImpl("dicom:person:DoeJohn"));
        assertHas("dicom:patient:P2", Patient.PARTICIPATESSTUDIES, new URIImpl("dicom:study:2.3"));
        assertHas("dicom:study:2.3", Study.STUDYDATE, new DatatypeLiteralImpl("2024-03-02", XSD._date));
        assertHas("dicom:study:2.3", Study.CONTAINSSERIES, new URIImpl("dicom:series:2.3.4"));
        // Series time 0815 has no seconds, so it becomes "08:15:00.000".
        assertHas("dicom:series:2.3.4", Series.SERIESTIME, new DatatypeLiteralImpl("08:15:00.000", XSD._time));
        // Series and study are linked both ways.
        assertHas("dicom:series:2.3.4", Series.CONTAINEDINSTUDY, new URIImpl("dicom:study:2.3"));
        // Multi-valued keys become sub-resources named after the file resource plus a suffix, such
        // as ":PixelSpacing".
        assertHas(file, DicomImage.PIXELSPACING, new URIImpl(file + ":PixelSpacing"));
        assertHas(file + ":PixelSpacing", PixelSpacing.XDISTANCE, new DatatypeLiteralImpl("0.5", XSD._float));
        assertHas(file, DicomImage.IMAGEORIENTATIONPATIENT, new URIImpl(file + ":ImageOrientationPatient"));
        assertHas(file + ":ImageOrientationPatient", DICOMMatrix.YYCOORDINATE,
                new DatatypeLiteralImpl("1.0", XSD._float));
        assertHas(file, DicomImage.IMAGEPOSITIONPATIENT, new URIImpl(file + ":ImagePositionPatient"));
        assertHas(file + ":ImagePositionPatient", Coordinate.ZCOORDINATE, new DatatypeLiteralImpl("3.0", XSD._float));
    }

    @Test
    public void keepsApartPatientsThatShareOrLackAName() throws Exception {
        extract(TestFiles.MHD);
        // Same name with patient ID P3 instead of P2: the shared person resource gets both roles,
        // while the two patients stay separate resources.
        extract(TestFiles.MHD.replace("P2", "P3"));
        assertHas("dicom:person:DoeJohn", Person.ROLE, new URIImpl("dicom:patient:P2"));
        assertHas("dicom:person:DoeJohn", Person.ROLE, new URIImpl("dicom:patient:P3"));

        // a header without DICOM keys
        extract("ObjectType = Image\nNDims = 3\n");
        // With no DCM_ keys both the patient and the person are named from the file id.
        assertHas("dicom:patient:" + this.id, Role.REFERTOPERSON, new URIImpl("dicom:person:" + this.id));
    }

    @Test
    public void logsAKeyThatIsNotRead() throws Exception {
        StringWriter log = new StringWriter();
        // Sends the extractor's log4j output to a StringWriter so the test can read it.
        Logger.getLogger(MHDFileExtractor.class).addAppender(new WriterAppender(new SimpleLayout(), log));
        // The extra key does not stop extraction: NDims is still written, and the log names the
        // key with its value.
        extract(TestFiles.MHD + "Unknown = 1\n");
        assertTrue(this.model.contains(new URIImpl("mhd:" + this.id), MHDFile.NDIMS, Variable.ANY));
        assertTrue(log.toString(), log.toString().contains("Key Unknown=1 is left"));
    }

    private void assertHas(String subject, URI property, Node value) {
        assertTrue(subject + " " + property + " " + value,
                this.model.contains(new URIImpl(subject), property, value));
    }
}
