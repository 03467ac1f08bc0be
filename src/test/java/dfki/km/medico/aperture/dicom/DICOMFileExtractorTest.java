/*
 * Feeds DICOM streams through the extractor from DICOMFileExtractorFactory into an RDF container
 * on one model and checks the resources and literals it writes. Resources are named from DICOM
 * identifiers: "dicom:patient:" plus patient ID, "dicom:study:" plus study UID, "dicom:series:"
 * plus series UID, and an image as its series plus ":image:" plus instance number, with the file
 * id used when an identifier is missing. Multi-valued attributes become sub-resources named after
 * the image. The static onlyImageMetaData flag is reset in tearDown so a test that sets it cannot
 * change the next one.
 */
package dfki.km.medico.aperture.dicom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import dfki.km.medico.aperture.TestFiles;
import dfki.km.medico.tsa.generated.unified.Coordinate;
import dfki.km.medico.tsa.generated.unified.DICOMMatrix;
import dfki.km.medico.tsa.generated.unified.DicomImage;
import dfki.km.medico.tsa.generated.unified.Patient;
import dfki.km.medico.tsa.generated.unified.Person;
import dfki.km.medico.tsa.generated.unified.Physician;
import dfki.km.medico.tsa.generated.unified.PixelSpacing;
import dfki.km.medico.tsa.generated.unified.Role;
import dfki.km.medico.tsa.generated.unified.Series;
import dfki.km.medico.tsa.generated.unified.Study;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.ontoware.rdf2go.RDF2Go;
import org.ontoware.rdf2go.model.Model;
import org.ontoware.rdf2go.model.node.Node;
import org.ontoware.rdf2go.model.node.URI;
import org.ontoware.rdf2go.model.node.impl.DatatypeLiteralImpl;
import org.ontoware.rdf2go.model.node.impl.PlainLiteralImpl;
import org.ontoware.rdf2go.model.node.impl.URIImpl;
import org.ontoware.rdf2go.vocabulary.RDF;
import org.ontoware.rdf2go.vocabulary.XSD;
import org.semanticdesktop.aperture.rdf.impl.RDFContainerImpl;
import org.semanticdesktop.aperture.vocabulary.NEXIF;

public class DICOMFileExtractorTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Fixed id that has nothing to do with the temporary file's path; the extractor sees only this
     * id and the stream.
     */
    private final URI id = new URIImpl("file:/scans/image.dcm");

    private final Model model = RDF2Go.getModelFactory().createModel();

    @After
    public void tearDown() {
        DICOMFileExtractor.onlyImageMetaData = false;
        this.model.close();
    }

    /**
     * Opens the model again on each call, closes the stream after extraction and returns the same
     * model, so repeated calls add to one model.
     */
    private Model extract(InputStream stream) throws Exception {
        this.model.open();
        // The charset argument is null and the MIME type is fixed to application/dicom.
        new DICOMFileExtractorFactory().get().extract(this.id, stream, null, "application/dicom",
                new RDFContainerImpl(this.model, this.id));
        stream.close();
        return this.model;
    }

    private void assertHas(String subject, URI property, Node value) {
        // The message names the missing statement, so a failure shows which one.
        assertTrue(subject + " " + property + " " + value,
                this.model.contains(new URIImpl(subject), property, value));
    }

    @Test
    public void extractsPatientStudySeriesImageAndPhysician() throws Exception {
        File file = TestFiles.writeDicom(this.folder.newFile("image.dcm"), TestFiles.DICOM);
        extract(new FileInputStream(file));
        String series = "dicom:series:1.2.3.4";
        String image = series + ":image:7";
        assertHas("dicom:patient:P1", RDF.type, Patient.RDFS_CLASS);
        // The person resource joins the family and given name parts; the third part of the name
        // becomes the other names, and the part after "=" is not part of the resource name.
        assertHas("dicom:patient:P1", Role.REFERTOPERSON, new URIImpl("dicom:person:DoeJohn"));
        assertHas("dicom:patient:P1", Patient.PARTICIPATESSTUDIES, new URIImpl("dicom:study:1.2.3"));
        assertHas("dicom:person:DoeJohn", Person.FIRSTNAME, new PlainLiteralImpl("John"));
        assertHas("dicom:person:DoeJohn", Person.PATIENTOTHERNAMES, new PlainLiteralImpl("Paul"));
        // Birth date 19700102 becomes "1970-01-02" typed xsd:date.
        assertHas("dicom:person:DoeJohn", Person.BIRTHDATE, new DatatypeLiteralImpl("1970-01-02", XSD._date));
        assertHas("dicom:study:1.2.3", Study.STUDYDATE, new DatatypeLiteralImpl("2024-03-01", XSD._date));
        // Study time 103005 becomes "10:30:05.000" with zero milliseconds.
        assertHas("dicom:study:1.2.3", Study.STUDYTIME, new DatatypeLiteralImpl("10:30:05.000", XSD._time));
        // Patient age "045Y" is written on the study as the integer 45.
        assertHas("dicom:study:1.2.3", Study.AGE, new DatatypeLiteralImpl("45", XSD._int));
        assertHas("dicom:study:1.2.3", Study.CONTAINSSERIES, new URIImpl(series));
        // KVP "120" is written as a float, so its text is "120.0".
        assertHas(series, Series.KVP, new DatatypeLiteralImpl("120.0", XSD._float));
        assertHas(series, Series.CONTAINSIMAGE, new URIImpl(image));
        // The physician resource is the person name plus "_asPhysician", which keeps it apart from
        // a person named the same way in another role.
        assertHas(series, Series.PERFORMINGPHYSICIAN, new URIImpl("dicom:person:HouseGregory_asPhysician"));
        assertHas("dicom:person:HouseGregory_asPhysician", RDF.type, Physician.RDFS_CLASS);
        assertHas(image, DicomImage.ROWS, new DatatypeLiteralImpl("512", XSD._int));
        assertHas(image, DicomImage.SLICETHICKNESS, new DatatypeLiteralImpl("1.5", XSD._float));
        assertHas(image, DicomImage.RESCALESLOPE, new DatatypeLiteralImpl("0.5", XSD._float));
        // Acquisition time 10:30:05 at +0100 is stored in UTC as 09:30:05, with the date
        // unchanged.
        assertHas(image, DicomImage.ACQUISITIONDATETIME,
                new DatatypeLiteralImpl("2024-03-01T09:30:05.000Z", XSD._dateTime));
        assertHas(image, DicomImage.PIXELSPACING, new URIImpl(image + ":PixelSpacing"));
        // The second pixel spacing value, 0.7, is expected as the y distance.
        assertHas(image + ":PixelSpacing", PixelSpacing.YDISTANCE, new DatatypeLiteralImpl("0.7", XSD._float));
        assertHas(image, DicomImage.IMAGEPOSITIONPATIENT, new URIImpl(image + ":ImagePositionPatient"));
        // The third position value, 3, is expected as the z coordinate, written as "3.0".
        assertHas(image + ":ImagePositionPatient", Coordinate.ZCOORDINATE, new DatatypeLiteralImpl("3.0", XSD._float));
        // The orientation sub-resource ends in ":ImageOrientationMatrix", unlike the MetaImage
        // extractor's ":ImageOrientationPatient".
        assertHas(image, DicomImage.IMAGEORIENTATIONPATIENT, new URIImpl(image + ":ImageOrientationMatrix"));
        assertHas(image + ":ImageOrientationMatrix", DICOMMatrix.YYCOORDINATE,
                new DatatypeLiteralImpl("1.0", XSD._float));
        assertHas(image, DicomImage.CONTAINEDINSERIES, new URIImpl(series));
    }

    @Test
    public void aFileWithoutPatientIdOrInstanceNumberNamesThemByItsId() throws Exception {
        // Without PatientID and InstanceNumber the extractor falls back to the file id, giving
        // "dicom:patient:file:/scans/image.dcm".
        File file = TestFiles.writeDicom(this.folder.newFile("image.dcm"), "PatientName", "Doe^John",
                "StudyInstanceUID", "1.2.3", "SeriesInstanceUID", "1.2.3.4");
        extract(new FileInputStream(file));
        assertHas("dicom:patient:" + this.id, Patient.PARTICIPATESSTUDIES, new URIImpl("dicom:study:1.2.3"));
        assertHas("dicom:series:1.2.3.4", Series.CONTAINSIMAGE, new URIImpl("dicom:series:1.2.3.4:image:" + this.id));
    }

    @Test
    public void writesOnlyTheTypeForImageMetaDataOrAStreamThatIsNotDicom() throws Exception {
        // With the flag on, the model ends with exactly one statement, the file's rdf:type Photo.
        DICOMFileExtractor.onlyImageMetaData = true;
        File file = TestFiles.writeDicom(this.folder.newFile("image.dcm"), TestFiles.DICOM);
        assertEquals(1, extract(new FileInputStream(file)).size());
        assertHas(this.id.toString(), RDF.type, NEXIF.Photo);

        // The model is cleared but stays open, so the second extraction is counted alone.
        this.model.removeAll();
        DICOMFileExtractor.onlyImageMetaData = false;
        // Bytes that are not DICOM also end with only the type statement, and no exception reaches
        // the test.
        assertEquals(1, extract(new ByteArrayInputStream("not a DICOM file".getBytes())).size());
        assertHas(this.id.toString(), RDF.type, NEXIF.Photo);
    }
}
