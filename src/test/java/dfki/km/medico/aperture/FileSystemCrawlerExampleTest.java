/*
 * Runs FileSystemCrawlerExample.doCrawling over a temporary folder holding a DICOM file, a
 * MetaImage header in a subfolder and a plain text file, then reads the static model set the
 * example filled. Each extracted file gets a named model under its file URI, and resources from
 * all files are also gathered in the access-data model. tearDown closes that static model set and
 * clears the reference so no closed one stays behind in the static field.
 */
package dfki.km.medico.aperture;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import dfki.km.medico.tsa.generated.unified.MHDFile;
import dfki.km.medico.tsa.generated.unified.Patient;
import dfki.km.medico.tsa.generated.unified.Study;

import java.io.File;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.ontoware.rdf2go.model.Model;
import org.ontoware.rdf2go.model.ModelSet;
import org.ontoware.rdf2go.model.node.URI;
import org.ontoware.rdf2go.model.node.impl.URIImpl;
import org.ontoware.rdf2go.vocabulary.RDF;

public class FileSystemCrawlerExampleTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void tearDown() {
        FileSystemCrawlerExample.getModelset().close();
        FileSystemCrawlerExample.setModelset(null);
    }

    @Test
    public void crawlStoresTheImagesAndRecordsTheirResources() throws Exception {
        URI dicom = new URIImpl(TestFiles.writeDicom(this.folder.newFile("image.dcm"), TestFiles.DICOM).toURI()
                .toString());
        // Put in a subfolder so the test also shows the crawl goes below the root.
        File header = new File(this.folder.newFolder("sub"), "volume.mhd");
        URI mhd = new URIImpl(TestFiles.writeText(header, TestFiles.MHD).toURI().toString());
        File text = TestFiles.writeText(this.folder.newFile("notes.txt"), "no image");

        new FileSystemCrawlerExample().doCrawling(this.folder.getRoot());

        ModelSet modelSet = FileSystemCrawlerExample.getModelset();
        URI patient = new URIImpl("dicom:patient:P1");
        URI study = new URIImpl("dicom:study:1.2.3");
        assertTrue(modelSet.containsStatements(dicom, patient, RDF.type, Patient.RDFS_CLASS));
        assertTrue(modelSet.containsStatements(dicom, study, RDF.type, Study.RDFS_CLASS));
        // MetaImage files are named "mhd:" followed by their file URI.
        assertTrue(modelSet.containsStatements(mhd, new URIImpl("mhd:" + mhd), RDF.type, MHDFile.RDFS_CLASS));
        assertTrue(modelSet.containsStatements(mhd, new URIImpl("dicom:patient:P2"), RDF.type, Patient.RDFS_CLASS));
        // A file that is neither DICOM nor MetaImage gets no model at all.
        assertFalse(modelSet.containsModel(new URIImpl(text.toURI().toString())));

        // Gathers resources from both image files: P1 from the DICOM file and P2 from the header.
        Model accessData = modelSet.getModel(new URIImpl("source:dicomExtraction:accessData"));
        assertTrue(accessData.contains(patient, RDF.type, Patient.RDFS_CLASS));
        assertTrue(accessData.contains(study, RDF.type, Study.RDFS_CLASS));
        assertTrue(accessData.contains(new URIImpl("dicom:patient:P2"), RDF.type, Patient.RDFS_CLASS));
    }
}
