package dfki.km.medico.tsa.generated.unified;

import org.ontoware.rdf2go.model.Model;
import org.ontoware.rdf2go.model.node.Resource;
import org.ontoware.rdf2go.model.node.URI;
import org.ontoware.rdf2go.model.node.impl.URIImpl;
import org.ontoware.rdfreactor.runtime.Base;

/**
 * The class Physician of unified.owl: the performing physician role.
 * Written by hand in the shape RDFReactor generates, with the members the extractors use.
 */
public class Physician extends Role {

    public static final URI RDFS_CLASS = new URIImpl("http://ontologies.example/medico/unified#Physician", false);
    public static final URI PHYSICIANIDENTIFICATIONSEQUENCE = new URIImpl("http://ontologies.example/medico/unified#physicianIdentificationSequence", false);

    public Physician(Model model, Resource instanceIdentifier, boolean write) {
        super(model, RDFS_CLASS, instanceIdentifier, write);
    }

    public void addPhysicianIdentificationSequence(String value) {
        Base.add(this.model, this.getResource(), PHYSICIANIDENTIFICATIONSEQUENCE, value);
    }
}
