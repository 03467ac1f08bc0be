package dfki.km.medico.aperture;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;
import org.ontoware.rdf2go.RDF2Go;
import org.ontoware.rdf2go.exception.ModelRuntimeException;
import org.ontoware.rdf2go.model.Model;
import org.ontoware.rdf2go.model.ModelSet;
import org.ontoware.rdf2go.model.node.impl.URIImpl;
import org.openrdf.rdf2go.RepositoryModelSet;
import org.openrdf.repository.Repository;
import org.openrdf.repository.RepositoryException;
import org.openrdf.repository.sail.SailRepository;
import org.openrdf.sail.nativerdf.NativeStore;
import org.semanticdesktop.aperture.accessor.impl.DefaultDataAccessorRegistry;
import org.semanticdesktop.aperture.crawler.filesystem.FileSystemCrawler;
import org.semanticdesktop.aperture.datasource.filesystem.FileSystemDataSource;
import org.semanticdesktop.aperture.extractor.impl.DefaultExtractorRegistry;
import org.semanticdesktop.aperture.rdf.RDFContainer;
import org.semanticdesktop.aperture.rdf.impl.RDFContainerImpl;

/**
 * Example for a crawler that stores its results in a persistent
 * native repository.
 */
public class PersistentFileSystemCrawlerExample {

    private final static Logger logger = Logger.
            getLogger(PersistentFileSystemCrawlerExample.class);

    private static String repoPath = "src/main/resources/repo";

    private static Repository myRepository = null;

    private static ModelSet modelSet = null;

    /**
     * Run the crawler for each given folder
     *
     * @param rootFilesStrings The folders to crawl
     */
    public void doCrawling(String[] rootFilesStrings) throws FileNotFoundException, IOException,
            ModelRuntimeException, RepositoryException {

        // create the configuration container. The actual config data will be
        // stored in a model, and a convenience wrapper will be created.
        Model model = RDF2Go.getModelFactory().createModel();
        model.open();
        RDFContainer configuration = new RDFContainerImpl(model, new URIImpl("source:dicomExtraction"), false);

        // Each root gets its own handler and crawler over the same model set, so an object already
        // stored under one root is skipped for another. No access-data graph is given, so known
        // statements are looked up across the whole set.
        for (String rootFileString : rootFilesStrings) {
            File rootFile = new File(rootFileString);

            // create the FileSystemDataSource
            FileSystemDataSource source = new FileSystemDataSource();
            // One configuration model is shared by the data sources of all root folders.
            source.setConfiguration(configuration);
            source.setRootFolder(rootFile.getAbsolutePath());

            // create the CrawlerHandler
            ConfigCrawlerHandler handler = new ConfigCrawlerHandler(this.getModelSet());

            handler.setExtractorRegistry(
                    new DefaultExtractorRegistry(
                            new FileInputStream(
                                    "src/main/resources/config/ExtractorRegistry.xml")));

            // create the Crawler
            FileSystemCrawler crawler = new FileSystemCrawler();
            crawler.setDataSource(source);

            // set the DataAccessorRegistry.
            crawler.setDataAccessorRegistry(new DefaultDataAccessorRegistry());
            crawler.setCrawlerHandler(handler);

            crawler.crawl();
        }
        model.close();
    }

    /**
     * Get Repository at the configured repository path.
     */
    public static Repository getRepository() throws RepositoryException {
        // Created once. setRepoPath has no effect after the first call until a successful shutdown
        // clears the cache.
        if (myRepository == null) {
            File repoDir = new File(repoPath);

            // A path naming a file is refused and caches nothing. Any other path is handed to the
            // native store.
            if (repoDir.isFile()) {
                logger.warn("You have to specify. Files are not permitted as repository path");
                throw new RepositoryException("Files are not permitted as repository path: " + repoPath);
            }
            // Native store index orderings (subject-predicate-object-context,
            // predicate-object-subject-context, context-object-subject-predicate) let lookups by
            // subject, by predicate or by context use an index.
            String indexes = "spoc,posc,cosp";
            myRepository = new SailRepository(new NativeStore(repoDir, indexes));
            myRepository.initialize();
        }
        return myRepository;
    }

    public static void main(String[] args) throws Exception {
        PersistentFileSystemCrawlerExample crawler = new PersistentFileSystemCrawlerExample();
        PropertyConfigurator.configure("src/main/resources/config/log4j.properties");

        // Every argument is treated as a root folder.
        if (args.length < 1) {
            logger.error("Specify the root folder");
            return;
        }
        crawler.doCrawling(args);
        modelSet.close();
        shutdown();
    }

    public static void setRepoPath(String path) {
        repoPath = path;
    }

    /**
     * Returns the shared {@link ModelSet} on top of the repository,
     * opening it if needed.
     *
     * @return the shared {@link ModelSet}
     * @see PersistentFileSystemCrawlerExample#getRepository()
     */
    public static ModelSet getModelSet() throws ModelRuntimeException, RepositoryException {
        // Built once on the shared repository, and reopened whenever it has been closed since.
        if (modelSet == null) {
            modelSet = new RepositoryModelSet(PersistentFileSystemCrawlerExample.getRepository());
        }

        if (!modelSet.isOpen()) {
            modelSet.open();
        }
        return modelSet;
    }

    public static void shutdown() {
        try {
            // If shutdown fails, the repository stays cached. Only success clears it and the model
            // set on it, so a later getRepository or getModelSet builds a new one.
            PersistentFileSystemCrawlerExample.getRepository().shutDown();
        } catch (RepositoryException ex) {
            return;
        }
        myRepository = null;
        modelSet = null;
    }
}
