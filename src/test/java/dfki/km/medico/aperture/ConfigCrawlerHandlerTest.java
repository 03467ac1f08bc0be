/*
 * Checks how ConfigCrawlerHandler and its RadSemCrawlerHandler subclass store crawled DICOM files
 * in a ModelSet, one named model per file URI. The registered helper gives a handler its extractor
 * registry, dataObject wraps a file in a DataObject whose RDF container comes from that handler,
 * and crawl writes two files that share patient and study but differ in series, then runs a
 * FileSystemCrawler over the temporary folder. Each test opens the model set before use and
 * tearDown closes it. The tests compare which file's model keeps the shared patient.
 */
package dfki.km.medico.aperture;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import dfki.km.medico.tsa.generated.unified.DicomImage;
import dfki.km.medico.tsa.generated.unified.Patient;
import dfki.km.medico.tsa.generated.unified.Series;

import java.io.File;
import java.io.FileInputStream;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.ontoware.rdf2go.RDF2Go;
import org.ontoware.rdf2go.model.ModelSet;
import org.ontoware.rdf2go.model.node.URI;
import org.ontoware.rdf2go.model.node.Variable;
import org.ontoware.rdf2go.model.node.impl.DatatypeLiteralImpl;
import org.ontoware.rdf2go.model.node.impl.URIImpl;
import org.ontoware.rdf2go.vocabulary.RDF;
import org.ontoware.rdf2go.vocabulary.XSD;
import org.semanticdesktop.aperture.accessor.DataObject;
import org.semanticdesktop.aperture.accessor.impl.DefaultDataAccessorRegistry;
import org.semanticdesktop.aperture.crawler.filesystem.FileSystemCrawler;
import org.semanticdesktop.aperture.datasource.filesystem.FileSystemDataSource;
import org.semanticdesktop.aperture.extractor.impl.DefaultExtractorRegistry;

public class ConfigCrawlerHandlerTest {

    /**
     * Resource the extractor gives patient ID P1, which both crawled files carry.
     */
    private static final URI PATIENT = new URIImpl("dicom:patient:P1");

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * JUnit builds a new test instance for each test, so every test gets its own model set from
     * the default RDF2Go factory.
     */
    private final ModelSet modelSet = RDF2Go.getModelFactory().createModelSet();

    @After
    public void tearDown() {
        this.modelSet.close();
    }

    /**
     * Generic so a RadSemCrawlerHandler comes back with its own type; the registry is read from a
     * path relative to the working directory, so the tests must run from the project root.
     */
    private <T extends ConfigCrawlerHandler> T registered(T handler) throws Exception {
        handler.setExtractorRegistry(new DefaultExtractorRegistry(
                new FileInputStream("src/main/resources/config/ExtractorRegistry.xml")));
        return handler;
    }

    private DataObject dataObject(ConfigCrawlerHandler handler, File file) {
        // The file URI is used as the data object's id, which is the same form uri(name) builds
        // for the assertions.
        URI id = new URIImpl(file.toURI().toString());
        return new DataObject(id, handler.getRDFContainer(id), file);
    }

    /** crawls two DICOM files of one patient and study, with two series */
    private void crawl(ConfigCrawlerHandler handler) throws Exception {
        TestFiles.writeDicom(this.folder.newFile("a.dcm"), TestFiles.DICOM);
        String[] second = TestFiles.DICOM.clone();
        second[13] = "1.2.3.9";
        TestFiles.writeDicom(this.folder.newFile("b.dcm"), second);
        FileSystemDataSource source = new FileSystemDataSource();
        source.setRootFolder(this.folder.getRoot().getPath());
        FileSystemCrawler crawler = new FileSystemCrawler();
        crawler.setDataSource(source);
        crawler.setDataAccessorRegistry(new DefaultDataAccessorRegistry());
        crawler.setCrawlerHandler(registered(handler));
        crawler.crawl();
    }

    private URI uri(String name) {
        return new URIImpl(new File(this.folder.getRoot(), name).toURI().toString());
    }

    @Test
    public void changedObjectReplacesItsModelAndRemovedObjectLosesIt() throws Exception {
        this.modelSet.open();
        ConfigCrawlerHandler handler = registered(new ConfigCrawlerHandler(this.modelSet));
        File file = TestFiles.writeDicom(this.folder.newFile("image.dcm"), TestFiles.DICOM);
        // The crawler argument is passed as null here and in the later handler calls.
        handler.objectNew(null, dataObject(handler, file));

        String[] changed = TestFiles.DICOM.clone();
        // The last element is the value of PerformingPhysicianName, so only the series' physician
        // changes.
        changed[changed.length - 1] = "Cuddy^Lisa";
        handler.objectChanged(null, dataObject(handler, TestFiles.writeDicom(file, changed)));
        URI id = uri("image.dcm");
        // The new physician is in the file's model and the old physician's person resource has no
        // statements left, so a change replaces the model instead of merging into it.
        assertTrue(this.modelSet.containsStatements(id, new URIImpl("dicom:series:1.2.3.4"),
                Series.PERFORMINGPHYSICIAN, new URIImpl("dicom:person:CuddyLisa_asPhysician")));
        assertFalse(this.modelSet.containsStatements(id, new URIImpl("dicom:person:HouseGregory"), Variable.ANY,
                Variable.ANY));

        // Removing the object deletes the whole named model for that file URI.
        handler.objectRemoved(null, id);
        assertFalse(this.modelSet.containsModel(id));
    }

    @Test
    public void knownResourcesAreDroppedFromTheNewObject() throws Exception {
        this.modelSet.open();
        // The URI names the model where the handler records resources it has already seen.
        crawl(new ConfigCrawlerHandler(this.modelSet, new URIImpl("source:test:accessData")));

        assertTrue(this.modelSet.containsStatements(uri("a.dcm"), PATIENT, RDF.type, Patient.RDFS_CLASS));
        assertFalse(this.modelSet.containsStatements(uri("b.dcm"), PATIENT, Variable.ANY, Variable.ANY));
        assertTrue(this.modelSet.containsStatements(uri("b.dcm"), new URIImpl("dicom:series:1.2.3.9"), RDF.type,
                Series.RDFS_CLASS));
        assertTrue(this.modelSet.getModel(new URIImpl("source:test:accessData")).contains(PATIENT, RDF.type,
                Patient.RDFS_CLASS));
    }

    @Test
    public void radSemHandlerReplacesKnownResources() throws Exception {
        this.modelSet.open();
        // The RadSem handler works the other way round: the later file's model takes the shared
        // patient and the earlier one loses it.
        crawl(new RadSemCrawlerHandler(this.modelSet));

        assertFalse(this.modelSet.containsStatements(uri("a.dcm"), PATIENT, Variable.ANY, Variable.ANY));
        assertTrue(this.modelSet.containsStatements(uri("b.dcm"), PATIENT, RDF.type, Patient.RDFS_CLASS));
        // Image resource is the new series UID plus ":image:" plus instance number 7, showing the
        // rest of b.dcm was still extracted.
        assertTrue(this.modelSet.containsStatements(uri("b.dcm"), new URIImpl("dicom:series:1.2.3.9:image:7"),
                DicomImage.ROWS, new DatatypeLiteralImpl("512", XSD._int)));
    }
}
