/*
 * Stand-in for the Aperture framework, written for this project: only the members its code calls.
 */
package org.semanticdesktop.aperture.rdf.impl;

import org.ontoware.rdf2go.RDF2Go;
import org.ontoware.rdf2go.model.Model;
import org.ontoware.rdf2go.model.node.URI;
import org.semanticdesktop.aperture.rdf.RDFContainer;
import org.semanticdesktop.aperture.rdf.RDFContainerFactory;

/**
 * Gives each container a new, open in-memory model.
 */
public class RDFContainerFactoryImpl implements RDFContainerFactory {

    public RDFContainer getRDFContainer(URI uri) {
        Model model = RDF2Go.getModelFactory().createModel();
        model.open();
        return new RDFContainerImpl(model, uri);
    }
}
