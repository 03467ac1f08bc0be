package dfki.km.medico.tsa.generated.unified;

import org.ontoware.rdf2go.model.Model;
import org.ontoware.rdf2go.model.node.Resource;
import org.ontoware.rdf2go.model.node.URI;
import org.ontoware.rdf2go.model.node.impl.URIImpl;
import org.ontoware.rdfreactor.runtime.Base;

/**
 * The class Operator of unified.owl: the operator role.
 * Written by hand in the shape RDFReactor generates, with the members the extractors use.
 */
public class Operator extends Role {

    public static final URI RDFS_CLASS = new URIImpl("http://ontologies.example/medico/unified#Operator", false);
    public static final URI OPERATORIDENTIFICATIONSEQUENCE = new URIImpl("http://ontologies.example/medico/unified#operatorIdentificationSequence", false);

    public Operator(Model model, Resource instanceIdentifier, boolean write) {
        super(model, RDFS_CLASS, instanceIdentifier, write);
    }

    public void addOperatorIdentificationSequence(String value) {
        Base.add(this.model, this.getResource(), OPERATORIDENTIFICATIONSEQUENCE, value);
    }
}
