package dfki.km.medico.aperture;

import java.io.File;
import java.io.FileInputStream;

import org.apache.log4j.PropertyConfigurator;
import org.ontoware.rdf2go.RDF2Go;
import org.ontoware.rdf2go.model.Model;
import org.ontoware.rdf2go.model.ModelSet;
import org.ontoware.rdf2go.model.node.impl.URIImpl;
import org.semanticdesktop.aperture.accessor.impl.DefaultDataAccessorRegistry;
import org.semanticdesktop.aperture.crawler.filesystem.FileSystemCrawler;
import org.semanticdesktop.aperture.datasource.filesystem.FileSystemDataSource;
import org.semanticdesktop.aperture.extractor.impl.DefaultExtractorRegistry;
import org.semanticdesktop.aperture.rdf.RDFContainer;
import org.semanticdesktop.aperture.rdf.impl.RDFContainerImpl;

/**
 * Example for a one time crawler. If a mid automatic periodic 
 * crawling is necessary @see PersistentFileSystemCrawlerExample
 */
public class FileSystemCrawlerExample {

  private static ModelSet modelset;

  /**
   * Run the crawler for a folder
   * 
   * @param rootFile The folder to crawl
   */
  public void doCrawling(File rootFile) throws Exception {
    
    // The model set is static and created on first use, so repeated crawls and callers of
    // setModelset share it.
    if (modelset == null)
    {
      modelset = RDF2Go.getModelFactory().createModelSet();
      modelset.open();  
    }
    
    // create the configuration container. The actual config data will be
    // stored in a model, and a convenience wrapper will be created.
    Model model = RDF2Go.getModelFactory().createModel();
    model.open();

    RDFContainer configuration = new RDFContainerImpl(model, new URIImpl("source:dicomExtraction"), false);

    // create the FileSystemDataSource
    FileSystemDataSource source = new FileSystemDataSource();
    source.setConfiguration(configuration);
    source.setRootFolder(rootFile.getAbsolutePath());

    // create the CrawlerHandler
    ConfigCrawlerHandler handler = new ConfigCrawlerHandler(modelset, new URIImpl("source:dicomExtraction:accessData"));
    
    handler.setExtractorRegistry(new DefaultExtractorRegistry(
            new FileInputStream("src/main/resources/config/ExtractorRegistry.xml")));
    
    // create the Crawler
    FileSystemCrawler crawler = new FileSystemCrawler();
    crawler.setDataSource(source);

    // set the DataAccessorRegistry.
    crawler.setDataAccessorRegistry(new DefaultDataAccessorRegistry());
    crawler.setCrawlerHandler(handler);

    // The handler records found resources in the source:dicomExtraction:accessData graph of the
    // shared set, so later crawls drop statements already recorded there.
    crawler.crawl();
    
    // Makes sure the shared set is open again after crawling, for callers of getModelset.
    if (!modelset.isOpen()) modelset.open();
    
    model.close();
  }

  public static ModelSet getModelset() {
    return modelset;
  }

  public static void main(String[] args) throws Exception {
    FileSystemCrawlerExample crawler = new FileSystemCrawlerExample();
    // This path and the extractor registry file are relative to the working directory.
    PropertyConfigurator.configure("src/main/resources/config/log4j.properties");
    // Exactly one root folder is accepted.
    if (args.length != 1) {
      System.err.println("Specify the root folder");
      return;
    }
    crawler.doCrawling(new File(args[0]));

  }

  public static void setModelset(ModelSet modelset) {
    FileSystemCrawlerExample.modelset = modelset;
  }
}
