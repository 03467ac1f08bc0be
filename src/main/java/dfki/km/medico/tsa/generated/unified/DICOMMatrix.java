/*
 * Describes a DICOMMatrix resource in an RDF2Go model: the constructor binds it to a model and
 * identifier under the DICOMMatrix class, and six setters each write one value as a float literal
 * on that resource. A DicomImage links to such a resource through addImageOrientationPatient or
 * addImageToEquipmentMappingMatrix, so a matrix gets its own identifier in the same model, and its
 * values can be set before or after the link, since each step only writes triples.
 */
package dfki.km.medico.tsa.generated.unified;

import org.ontoware.rdf2go.model.Model;
import org.ontoware.rdf2go.model.node.Resource;
import org.ontoware.rdf2go.model.node.URI;
import org.ontoware.rdf2go.model.node.impl.URIImpl;
import org.ontoware.rdfreactor.runtime.Base;

/**
 * The class DICOMMatrix of unified.owl: a matrix of two rows of three values.
 * Written by hand in the shape RDFReactor generates, with the members the extractors use.
 */
public class DICOMMatrix extends Thing {

    public static final URI RDFS_CLASS = new URIImpl("http://ontologies.example/medico/unified#DICOMMatrix", false);
    public static final URI XXCOORDINATE = new URIImpl("http://ontologies.example/medico/unified#xXcoordinate", false);
    public static final URI XYCOORDINATE = new URIImpl("http://ontologies.example/medico/unified#xYcoordinate", false);
    public static final URI XZCOORDINATE = new URIImpl("http://ontologies.example/medico/unified#xZcoordinate", false);
    public static final URI YXCOORDINATE = new URIImpl("http://ontologies.example/medico/unified#yXcoordinate", false);
    public static final URI YYCOORDINATE = new URIImpl("http://ontologies.example/medico/unified#yYcoordinate", false);
    public static final URI YZCOORDINATE = new URIImpl("http://ontologies.example/medico/unified#yZcoordinate", false);

    public DICOMMatrix(Model model, Resource instanceIdentifier, boolean write) {
        super(model, RDFS_CLASS, instanceIdentifier, write);
    }

    /**
     * Like every setter here, this one uses Base.set, so a second call for the same property
     * replaces the value instead of adding another; two matrices that share an identifier
     * therefore overwrite each other's values.
     */
    public void setXXcoordinate(Float value) {
        Base.set(this.model, this.getResource(), XXCOORDINATE, value);
    }

    public void setXYcoordinate(Float value) {
        Base.set(this.model, this.getResource(), XYCOORDINATE, value);
    }

    public void setXZcoordinate(Float value) {
        Base.set(this.model, this.getResource(), XZCOORDINATE, value);
    }

    public void setYXcoordinate(Float value) {
        Base.set(this.model, this.getResource(), YXCOORDINATE, value);
    }

    public void setYYcoordinate(Float value) {
        Base.set(this.model, this.getResource(), YYCOORDINATE, value);
    }

    public void setYZcoordinate(Float value) {
        Base.set(this.model, this.getResource(), YZCOORDINATE, value);
    }
}
