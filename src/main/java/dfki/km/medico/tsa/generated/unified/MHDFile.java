/*
 * Describes a MetaImage header as an RDF2Go resource typed with the MHDFile class. It extends
 * DicomImage, so the DICOM adders stay available and write under DicomImage's property URIs, while
 * the adders here write the header's own entries on the same resource. Most entries are stored as
 * single string literals, NDims as an integer, the three data flags as booleans and CardiacPhase
 * as a float; the three set methods link the file to one Series, Study and Patient each, replacing
 * any earlier link.
 */
package dfki.km.medico.tsa.generated.unified;

import org.ontoware.rdf2go.model.Model;
import org.ontoware.rdf2go.model.node.Resource;
import org.ontoware.rdf2go.model.node.URI;
import org.ontoware.rdf2go.model.node.impl.URIImpl;
import org.ontoware.rdfreactor.runtime.Base;

/**
 * The class MHDFile of unified.owl: a MetaImage header (.mhd) and its values.
 * Written by hand in the shape RDFReactor generates, with the members the extractors use.
 */
public class MHDFile extends DicomImage {

    /**
     * Hides DicomImage.RDFS_CLASS: code naming RDFS_CLASS through MHDFile gets this URI, and
     * through DicomImage gets the other one.
     */
    public static final URI RDFS_CLASS = new URIImpl("http://ontologies.example/medico/unified#MHDFile", false);
    public static final URI OBJECTTYPE = new URIImpl("http://ontologies.example/medico/unified#objectType", false);
    public static final URI NDIMS = new URIImpl("http://ontologies.example/medico/unified#nDims", false);
    public static final URI DIMSIZE = new URIImpl("http://ontologies.example/medico/unified#dimSize", false);
    public static final URI ELEMENTSPACING = new URIImpl("http://ontologies.example/medico/unified#elementSpacing", false);
    public static final URI OFFSET = new URIImpl("http://ontologies.example/medico/unified#offset", false);
    public static final URI TRANSFORMMATRIX = new URIImpl("http://ontologies.example/medico/unified#transformMatrix", false);
    public static final URI CENTEROFROTATION = new URIImpl("http://ontologies.example/medico/unified#centerOfRotation", false);
    public static final URI ANATOMICALORIENTATION = new URIImpl("http://ontologies.example/medico/unified#anatomicalOrientation", false);
    public static final URI ELEMENTTYPE = new URIImpl("http://ontologies.example/medico/unified#elementType", false);
    public static final URI ELEMENTDATAFILE = new URIImpl("http://ontologies.example/medico/unified#elementDataFile", false);
    public static final URI INTERCEPTSLOPE = new URIImpl("http://ontologies.example/medico/unified#interceptSlope", false);
    public static final URI INTENSITYRANGE = new URIImpl("http://ontologies.example/medico/unified#intensityRange", false);
    public static final URI BINARYDATA = new URIImpl("http://ontologies.example/medico/unified#binaryData", false);
    public static final URI BINARYDATABYTEORDERMSB = new URIImpl("http://ontologies.example/medico/unified#binaryDataByteOrderMSB", false);
    public static final URI COMPRESSEDDATA = new URIImpl("http://ontologies.example/medico/unified#compressedData", false);
    public static final URI CARDIACPHASE = new URIImpl("http://ontologies.example/medico/unified#cardiacPhase", false);
    public static final URI CONTAINSSERIES = new URIImpl("http://ontologies.example/medico/unified#containsSeries", false);
    public static final URI CONTAINSSTUDY = new URIImpl("http://ontologies.example/medico/unified#containsStudy", false);
    public static final URI CONTAINSPATIENT = new URIImpl("http://ontologies.example/medico/unified#containsPatient", false);

    /**
     * RDFS_CLASS here resolves to MHDFile's own constant and reaches DicomImage's protected
     * constructor, so the resource is typed MHDFile rather than DicomImage.
     */
    public MHDFile(Model model, Resource instanceIdentifier, boolean write) {
        super(model, RDFS_CLASS, instanceIdentifier, write);
    }

    /**
     * ObjectType, like the other string entries below, is stored as given, without any check
     * against a list of allowed values.
     */
    public void addObjectType(String value) {
        Base.add(this.model, this.getResource(), OBJECTTYPE, value);
    }

    public void addNDims(Integer value) {
        Base.add(this.model, this.getResource(), NDIMS, value);
    }

    /**
     * An entry holding one number per dimension stays one string, for example "512 512 30" for a
     * three-dimensional image, so NDims and DimSize are not checked against each other here.
     */
    public void addDimSize(String value) {
        Base.add(this.model, this.getResource(), DIMSIZE, value);
    }

    public void addElementSpacing(String value) {
        Base.add(this.model, this.getResource(), ELEMENTSPACING, value);
    }

    public void addOffset(String value) {
        Base.add(this.model, this.getResource(), OFFSET, value);
    }

    public void addTransformMatrix(String value) {
        Base.add(this.model, this.getResource(), TRANSFORMMATRIX, value);
    }

    public void addCenterOfRotation(String value) {
        Base.add(this.model, this.getResource(), CENTEROFROTATION, value);
    }

    public void addAnatomicalOrientation(String value) {
        Base.add(this.model, this.getResource(), ANATOMICALORIENTATION, value);
    }

    public void addElementType(String value) {
        Base.add(this.model, this.getResource(), ELEMENTTYPE, value);
    }

    public void addElementDataFile(String value) {
        Base.add(this.model, this.getResource(), ELEMENTDATAFILE, value);
    }

    public void addInterceptSlope(String value) {
        Base.add(this.model, this.getResource(), INTERCEPTSLOPE, value);
    }

    public void addIntensityRange(String value) {
        Base.add(this.model, this.getResource(), INTENSITYRANGE, value);
    }

    /**
     * Each flag is a Boolean literal; calling an adder twice, once with true and once with false,
     * keeps both values on the resource, since Base.add does not remove earlier ones.
     */
    public void addBinaryData(Boolean value) {
        Base.add(this.model, this.getResource(), BINARYDATA, value);
    }

    public void addBinaryDataByteOrderMSB(Boolean value) {
        Base.add(this.model, this.getResource(), BINARYDATABYTEORDERMSB, value);
    }

    public void addCompressedData(Boolean value) {
        Base.add(this.model, this.getResource(), COMPRESSEDDATA, value);
    }

    public void addCardiacPhase(Float value) {
        Base.add(this.model, this.getResource(), CARDIACPHASE, value);
    }

    /**
     * Uses Base.set, so a second call replaces the linked Series rather than adding one, unlike
     * DicomImage.addContainedInSeries, which keeps every link.
     */
    public void setContainsSeries(Series value) {
        Base.set(this.model, this.getResource(), CONTAINSSERIES, value);
    }

    public void setContainsStudy(Study value) {
        Base.set(this.model, this.getResource(), CONTAINSSTUDY, value);
    }

    /**
     * As with the series and study links, any earlier patient link on this resource is replaced.
     */
    public void setContainsPatient(Patient value) {
        Base.set(this.model, this.getResource(), CONTAINSPATIENT, value);
    }
}
