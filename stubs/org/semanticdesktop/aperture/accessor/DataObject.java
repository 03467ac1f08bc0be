/*
 * Stand-in for the Aperture framework, written for this project: only the members its code calls.
 */
package org.semanticdesktop.aperture.accessor;

import java.io.File;

import org.ontoware.rdf2go.model.node.URI;
import org.semanticdesktop.aperture.rdf.RDFContainer;

/**
 * A crawled file: its ID, the container for its metadata and the file itself.
 */
public class DataObject {

    private final URI id;

    private final RDFContainer metadata;

    private final File file;

    public DataObject(URI id, RDFContainer metadata, File file) {
        this.id = id;
        this.metadata = metadata;
        this.file = file;
    }

    public URI getID() {
        return this.id;
    }

    public RDFContainer getMetadata() {
        return this.metadata;
    }

    public File getFile() {
        return this.file;
    }

    /**
     * Closes the metadata model, unless the handler already did.
     */
    public void dispose() {
        if (this.metadata.getModel().isOpen()) {
            this.metadata.getModel().close();
        }
    }
}
