/*
 * Stand-in for the Aperture framework, written for this project: only the members its code calls.
 */
package org.semanticdesktop.aperture.crawler.filesystem;

import java.io.File;
import java.util.Arrays;

import org.ontoware.rdf2go.model.node.URI;
import org.ontoware.rdf2go.model.node.impl.URIImpl;
import org.semanticdesktop.aperture.accessor.DataObject;
import org.semanticdesktop.aperture.accessor.impl.DefaultDataAccessorRegistry;
import org.semanticdesktop.aperture.crawler.Crawler;
import org.semanticdesktop.aperture.crawler.CrawlerHandler;
import org.semanticdesktop.aperture.crawler.ExitCode;
import org.semanticdesktop.aperture.datasource.filesystem.FileSystemDataSource;

/**
 * Walks the root folder of its data source and reports every file to the handler as a new
 * object. No access data is kept between crawls.
 */
public class FileSystemCrawler implements Crawler {

    private FileSystemDataSource dataSource;

    private DefaultDataAccessorRegistry dataAccessorRegistry;

    private CrawlerHandler handler;

    public void setDataSource(FileSystemDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public void setDataAccessorRegistry(DefaultDataAccessorRegistry dataAccessorRegistry) {
        this.dataAccessorRegistry = dataAccessorRegistry;
    }

    public void setCrawlerHandler(CrawlerHandler handler) {
        this.handler = handler;
    }

    public void crawl() {
        this.crawl(new File(this.dataSource.getRootFolder()));
        this.handler.crawlStopped(this, ExitCode.COMPLETED);
    }

    private void crawl(File folder) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            if (file.isDirectory()) {
                this.crawl(file);
            } else {
                URI id = new URIImpl(file.toURI().toString());
                this.handler.objectNew(this, new DataObject(id,
                        this.handler.getRDFContainerFactory(this, id.toString()).getRDFContainer(id), file));
            }
        }
    }
}
