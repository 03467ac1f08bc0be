/*
 * Stand-in for the Aperture framework, written for this project: only the members its code calls.
 */
package org.semanticdesktop.aperture.datasource.filesystem;

import org.semanticdesktop.aperture.rdf.RDFContainer;

/**
 * A folder to crawl, with its configuration.
 */
public class FileSystemDataSource {

    private RDFContainer configuration;

    private String rootFolder;

    public void setConfiguration(RDFContainer configuration) {
        this.configuration = configuration;
    }

    public void setRootFolder(String rootFolder) {
        this.rootFolder = rootFolder;
    }

    public String getRootFolder() {
        return this.rootFolder;
    }
}
