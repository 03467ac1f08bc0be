/*
 * Stand-in for the Aperture framework, written for this project: only the members its code calls.
 */
package org.semanticdesktop.aperture.crawler;

import org.ontoware.rdf2go.model.node.URI;
import org.semanticdesktop.aperture.accessor.DataObject;
import org.semanticdesktop.aperture.rdf.RDFContainerFactory;

/**
 * Receives what a crawler finds.
 */
public interface CrawlerHandler {

    /**
     * @return the factory of the metadata container of the object at the url
     */
    RDFContainerFactory getRDFContainerFactory(Crawler crawler, String url);

    void objectNew(Crawler crawler, DataObject object);

    void objectChanged(Crawler crawler, DataObject object);

    void objectRemoved(Crawler crawler, URI id);

    void crawlStopped(Crawler crawler, ExitCode exitCode);
}
