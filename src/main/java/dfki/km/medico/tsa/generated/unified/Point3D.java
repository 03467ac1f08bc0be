package dfki.km.medico.tsa.generated.unified;

import org.ontoware.rdf2go.model.Model;
import org.ontoware.rdf2go.model.node.Resource;
import org.ontoware.rdf2go.model.node.URI;
import org.ontoware.rdf2go.model.node.impl.URIImpl;

/**
 * The class Point3D of unified.owl: a point of three coordinates.
 * Written by hand in the shape RDFReactor generates, with the members the extractors use.
 */
public class Point3D extends Coordinate {

    public static final URI RDFS_CLASS = new URIImpl("http://ontologies.example/medico/unified#Point3D", false);

    public Point3D(Model model, Resource instanceIdentifier, boolean write) {
        super(model, RDFS_CLASS, instanceIdentifier, write);
    }
}
