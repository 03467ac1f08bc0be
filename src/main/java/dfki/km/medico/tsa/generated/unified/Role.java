/*
 * Base type for roles such as patient, operator and physician. It holds one role resource in a
 * Model, lets occupations be added, and links one person to the role.
 */
package dfki.km.medico.tsa.generated.unified;

import org.ontoware.rdf2go.model.Model;
import org.ontoware.rdf2go.model.node.Resource;
import org.ontoware.rdf2go.model.node.URI;
import org.ontoware.rdf2go.model.node.impl.URIImpl;
import org.ontoware.rdfreactor.runtime.Base;

/**
 * The class Role of unified.owl: the role a person takes.
 * Written by hand in the shape RDFReactor generates, with the members the extractors use.
 */
public class Role extends Thing {

    public static final URI RDFS_CLASS = new URIImpl("http://ontologies.example/medico/unified#Role", false);
    public static final URI OCCUPATION = new URIImpl("http://ontologies.example/medico/unified#occupation", false);
    public static final URI REFERTOPERSON = new URIImpl("http://ontologies.example/medico/unified#referToPerson", false);

    /**
     * Lets subclasses pass their own class URI, so their instances carry the subclass's type. The
     * public constructor below uses Role's RDFS_CLASS for a plain role.
     */
    protected Role(Model model, URI classURI, Resource instanceIdentifier, boolean write) {
        super(model, classURI, instanceIdentifier, write);
    }

    public Role(Model model, Resource instanceIdentifier, boolean write) {
        super(model, RDFS_CLASS, instanceIdentifier, write);
    }

    /**
     * Occupation is added, not set, so one role can hold several occupation values.
     */
    public void addOccupation(String value) {
        Base.add(this.model, this.getResource(), OCCUPATION, value);
    }

    public void setReferToPerson(Person value) {
        Base.set(this.model, this.getResource(), REFERTOPERSON, value);
    }
}
