/*
 * Stand-in for the Aperture framework, written for this project: only the members its code calls.
 */
package org.semanticdesktop.aperture.rdf;

import org.ontoware.rdf2go.model.Model;
import org.ontoware.rdf2go.model.node.Node;
import org.ontoware.rdf2go.model.node.URI;

/**
 * The metadata of one described resource, kept in a model.
 */
public interface RDFContainer {

    Model getModel();

    /**
     * Adds a statement with the described resource as its subject.
     */
    void add(URI property, Node value);
}
