package dfki.km.medico.tsa.generated.unified;

import org.ontoware.rdf2go.model.Model;
import org.ontoware.rdf2go.model.node.Resource;
import org.ontoware.rdf2go.model.node.URI;
import org.ontoware.rdf2go.model.node.impl.URIImpl;
import org.ontoware.rdfreactor.runtime.Base;

/**
 * The class PixelSpacing of unified.owl: the distance between pixel centres.
 * Written by hand in the shape RDFReactor generates, with the members the extractors use.
 */
public class PixelSpacing extends Thing {

    public static final URI RDFS_CLASS = new URIImpl("http://ontologies.example/medico/unified#PixelSpacing", false);
    public static final URI XDISTANCE = new URIImpl("http://ontologies.example/medico/unified#xDistance", false);
    public static final URI YDISTANCE = new URIImpl("http://ontologies.example/medico/unified#yDistance", false);

    public PixelSpacing(Model model, Resource instanceIdentifier, boolean write) {
        super(model, RDFS_CLASS, instanceIdentifier, write);
    }

    public void setXDistance(Float value) {
        Base.set(this.model, this.getResource(), XDISTANCE, value);
    }

    public void setYDistance(Float value) {
        Base.set(this.model, this.getResource(), YDISTANCE, value);
    }
}
