package dfki.km.medico.tsa.generated.unified;

import org.ontoware.rdf2go.model.Model;
import org.ontoware.rdf2go.model.node.Resource;
import org.ontoware.rdf2go.model.node.URI;
import org.ontoware.rdf2go.model.node.impl.URIImpl;

/**
 * The class Point2D of unified.owl: a point of two coordinates.
 * Written by hand in the shape RDFReactor generates, with the members the extractors use.
 */
public class Point2D extends Coordinate {

    public static final URI RDFS_CLASS = new URIImpl("http://ontologies.example/medico/unified#Point2D", false);

    public Point2D(Model model, Resource instanceIdentifier, boolean write) {
        super(model, RDFS_CLASS, instanceIdentifier, write);
    }
}
