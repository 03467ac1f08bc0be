/*
 * Stand-in for the Aperture framework, written for this project: only the members its code calls.
 */
package org.semanticdesktop.aperture.vocabulary;

import org.ontoware.rdf2go.model.node.URI;
import org.ontoware.rdf2go.model.node.impl.URIImpl;

/**
 * The EXIF ontology of the Nepomuk project.
 */
public class NEXIF {

    public static final URI Photo = new URIImpl(
            "http://www.semanticdesktop.org/ontologies/2007/05/10/nexif#Photo", false);
}
