/*
 * Stand-in for the Aperture framework, written for this project: only the members its code calls.
 */
package org.semanticdesktop.aperture.rdf;

import org.ontoware.rdf2go.model.node.URI;

/**
 * Hands out the container for the metadata of a resource.
 */
public interface RDFContainerFactory {

    RDFContainer getRDFContainer(URI uri);
}
