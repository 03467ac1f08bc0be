/*
 * Stand-in for the Aperture framework, written for this project: only the members its code calls.
 */
package org.semanticdesktop.aperture.rdf.impl;

import org.ontoware.rdf2go.model.Model;
import org.ontoware.rdf2go.model.node.Node;
import org.ontoware.rdf2go.model.node.URI;
import org.semanticdesktop.aperture.rdf.RDFContainer;

/**
 * Writes the statements about one resource into the given, open model.
 */
public class RDFContainerImpl implements RDFContainer {

    private final Model model;

    private final URI describedUri;

    public RDFContainerImpl(Model model, URI describedUri) {
        this.model = model;
        this.describedUri = describedUri;
    }

    /**
     * The flag is taken for the callers' sake; this stand-in has no use for it.
     */
    public RDFContainerImpl(Model model, URI describedUri, boolean flag) {
        this(model, describedUri);
    }

    public Model getModel() {
        return this.model;
    }

    public void add(URI property, Node value) {
        this.model.addStatement(this.describedUri, property, value);
    }
}
