/*
 * Describes a Coordinate resource in an RDF2Go model through RDFReactor's runtime: a constructor
 * binds the object to a model and an identifier, and each setter writes one axis value as a float
 * literal on that resource. Every setter uses Base.set, which removes the axis's earlier value
 * before adding the new one, so calling a setter again replaces the value rather than adding a
 * second one.
 */
package dfki.km.medico.tsa.generated.unified;

import org.ontoware.rdf2go.model.Model;
import org.ontoware.rdf2go.model.node.Resource;
import org.ontoware.rdf2go.model.node.URI;
import org.ontoware.rdf2go.model.node.impl.URIImpl;
import org.ontoware.rdfreactor.runtime.Base;

/**
 * The class Coordinate of unified.owl: a point given by its coordinates.
 * Written by hand in the shape RDFReactor generates, with the members the extractors use.
 */
public class Coordinate extends Thing {

    /**
     * The false argument turns off RDF2Go's syntax check of the URI string, so the constants are
     * built without validation.
     */
    public static final URI RDFS_CLASS = new URIImpl("http://ontologies.example/medico/unified#Coordinate", false);
    public static final URI XCOORDINATE = new URIImpl("http://ontologies.example/medico/unified#xcoordinate", false);
    public static final URI YCOORDINATE = new URIImpl("http://ontologies.example/medico/unified#ycoordinate", false);
    public static final URI ZCOORDINATE = new URIImpl("http://ontologies.example/medico/unified#zcoordinate", false);
    public static final URI TCOORDINATE = new URIImpl("http://ontologies.example/medico/unified#tcoordinate", false);

    /**
     * Lets a subclass pass its own class URI instead of RDFS_CLASS; the public constructor below
     * always uses this class's RDFS_CLASS.
     */
    protected Coordinate(Model model, URI classURI, Resource instanceIdentifier, boolean write) {
        super(model, classURI, instanceIdentifier, write);
    }

    public Coordinate(Model model, Resource instanceIdentifier, boolean write) {
        super(model, RDFS_CLASS, instanceIdentifier, write);
    }

    public void setXcoordinate(Float value) {
        Base.set(this.model, this.getResource(), XCOORDINATE, value);
    }

    public void setYcoordinate(Float value) {
        Base.set(this.model, this.getResource(), YCOORDINATE, value);
    }

    public void setZcoordinate(Float value) {
        Base.set(this.model, this.getResource(), ZCOORDINATE, value);
    }

    public void setTcoordinate(Float value) {
        Base.set(this.model, this.getResource(), TCOORDINATE, value);
    }
}
