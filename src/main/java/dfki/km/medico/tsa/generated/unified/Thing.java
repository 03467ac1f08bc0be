package dfki.km.medico.tsa.generated.unified;

import java.util.Calendar;

import org.ontoware.rdf2go.model.Model;
import org.ontoware.rdf2go.model.node.Resource;
import org.ontoware.rdf2go.model.node.URI;
import org.ontoware.rdf2go.model.node.impl.DatatypeLiteralImpl;
import org.ontoware.rdf2go.model.node.impl.URIImpl;
import org.ontoware.rdf2go.vocabulary.XSD;
import org.ontoware.rdfreactor.runtime.Base;

/**
 * The class Thing of unified.owl: the root of the MEDICO classes.
 * Written by hand in the shape RDFReactor generates, with the members the extractors use.
 */
public class Thing extends org.ontoware.rdfreactor.schema.rdfs.Resource {

    public static final URI RDFS_CLASS = new URIImpl("http://ontologies.example/medico/unified#Thing", false);

    protected Thing(Model model, URI classURI, Resource instanceIdentifier, boolean write) {
        super(model, classURI, instanceIdentifier, write);
    }

    public Thing(Model model, Resource instanceIdentifier, boolean write) {
        super(model, RDFS_CLASS, instanceIdentifier, write);
    }

    /**
     * Writes the date part of the value as an xsd:date literal.
     */
    protected void addDate(URI property, Calendar value) {
        Base.add(this.model, this.getResource(), property,
                new DatatypeLiteralImpl(String.format("%tF", value), XSD._date));
    }

    /**
     * Writes the time of day of the value as an xsd:time literal.
     */
    protected void addTime(URI property, Calendar value) {
        Base.add(this.model, this.getResource(), property,
                new DatatypeLiteralImpl(String.format("%tT.%<tL", value), XSD._time));
    }
}
