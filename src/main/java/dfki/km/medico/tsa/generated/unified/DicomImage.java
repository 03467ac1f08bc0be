/*
 * Describes a DicomImage resource in an RDF2Go model and writes its header values as triples
 * through RDFReactor's Base helpers. A constructor binds the object to a model and an identifier;
 * each adder then attaches one value under its property URI, which RDFReactor converts by its Java
 * type, so numbers, strings and calendars become literals while Coordinate, DICOMMatrix and Series
 * values become links to those objects' own resources. The adders that call Base.add keep earlier
 * values, so one property can hold several, whereas setReferenceFile replaces. MHDFile extends
 * this class and inherits every adder.
 */
package dfki.km.medico.tsa.generated.unified;

import java.util.Calendar;

import org.ontoware.rdf2go.model.Model;
import org.ontoware.rdf2go.model.node.Resource;
import org.ontoware.rdf2go.model.node.URI;
import org.ontoware.rdf2go.model.node.impl.URIImpl;
import org.ontoware.rdfreactor.runtime.Base;

/**
 * The class DicomImage of unified.owl: a medical image and its DICOM header values.
 * Written by hand in the shape RDFReactor generates, with the members the extractors use.
 */
public class DicomImage extends Thing {

    /**
     * Each constant names one property in the unified namespace, and each adder or setter below
     * writes under exactly one of them; the constant name is the property name in upper case.
     */
    public static final URI RDFS_CLASS = new URIImpl("http://ontologies.example/medico/unified#DicomImage", false);
    public static final URI ACQUISITIONDATE = new URIImpl("http://ontologies.example/medico/unified#acquisitionDate", false);
    public static final URI ACQUISITIONDATETIME = new URIImpl("http://ontologies.example/medico/unified#acquisitionDateTime", false);
    public static final URI ACQUISITIONNUMBER = new URIImpl("http://ontologies.example/medico/unified#acquisitionNumber", false);
    public static final URI ACQUISITIONTIME = new URIImpl("http://ontologies.example/medico/unified#acquisitionTime", false);
    public static final URI BITSALLOCATED = new URIImpl("http://ontologies.example/medico/unified#bitsAllocated", false);
    public static final URI BITSSTORED = new URIImpl("http://ontologies.example/medico/unified#bitsStored", false);
    public static final URI BURNEDINANNOTATION = new URIImpl("http://ontologies.example/medico/unified#burnedInAnnotation", false);
    public static final URI CALCULATEDANATOMYTHICKNESS = new URIImpl("http://ontologies.example/medico/unified#calculatedAnatomyThickness", false);
    public static final URI COLUMNS = new URIImpl("http://ontologies.example/medico/unified#columns", false);
    public static final URI CONTENTDATE = new URIImpl("http://ontologies.example/medico/unified#contentDate", false);
    public static final URI CONTENTTIME = new URIImpl("http://ontologies.example/medico/unified#contentTime", false);
    public static final URI CONTRASTAGENT = new URIImpl("http://ontologies.example/medico/unified#contrastAgent", false);
    public static final URI CONTRASTBOLUSAGENT = new URIImpl("http://ontologies.example/medico/unified#contrastBolusAgent", false);
    public static final URI CONTRASTBOLUSTOTALDOSE = new URIImpl("http://ontologies.example/medico/unified#contrastBolusTotalDose", false);
    public static final URI CONTRASTBOLUSVOLUME = new URIImpl("http://ontologies.example/medico/unified#contrastBolusVolume", false);
    public static final URI CONTRASTFLOWDURATION = new URIImpl("http://ontologies.example/medico/unified#contrastFlowDuration", false);
    public static final URI CONTRASTFLOWRATE = new URIImpl("http://ontologies.example/medico/unified#contrastFlowRate", false);
    public static final URI DERIVATIONDESCRIPTION = new URIImpl("http://ontologies.example/medico/unified#derivationDescription", false);
    public static final URI ECHOTIME = new URIImpl("http://ontologies.example/medico/unified#echoTime", false);
    public static final URI EQUIPMENTCOORDINATESYSTEMIDENTIFICATION = new URIImpl("http://ontologies.example/medico/unified#equipmentCoordinateSystemIdentification", false);
    public static final URI EXAMINEDBODYTHICKNESS = new URIImpl("http://ontologies.example/medico/unified#examinedBodyThickness", false);
    public static final URI FLIPANGLE = new URIImpl("http://ontologies.example/medico/unified#flipAngle", false);
    public static final URI HIGHBIT = new URIImpl("http://ontologies.example/medico/unified#highBit", false);
    public static final URI IMAGECOMMENTS = new URIImpl("http://ontologies.example/medico/unified#imageComments", false);
    public static final URI IMAGEORIENTATIONPATIENT = new URIImpl("http://ontologies.example/medico/unified#imageOrientationPatient", false);
    public static final URI IMAGEPOSITIONPATIENT = new URIImpl("http://ontologies.example/medico/unified#imagePositionPatient", false);
    public static final URI IMAGETOEQUIPMENTMAPPINGMATRIX = new URIImpl("http://ontologies.example/medico/unified#imageToEquipmentMappingMatrix", false);
    public static final URI IMAGETYPE = new URIImpl("http://ontologies.example/medico/unified#imageType", false);
    public static final URI INPLANEPHASEENCODINGDIRECTION = new URIImpl("http://ontologies.example/medico/unified#inPlanePhaseEncodingDirection", false);
    public static final URI INSTANCENUMBER = new URIImpl("http://ontologies.example/medico/unified#instanceNumber", false);
    public static final URI LOSSYIMAGECOMPRESSION = new URIImpl("http://ontologies.example/medico/unified#lossyImageCompression", false);
    public static final URI LOSSYIMAGECOMPRESSIONRATIO = new URIImpl("http://ontologies.example/medico/unified#lossyImageCompressionRatio", false);
    public static final URI MAGNETICFIELDSTRENGTH = new URIImpl("http://ontologies.example/medico/unified#magneticFieldStrength", false);
    public static final URI MRACQUISITIONTYPE = new URIImpl("http://ontologies.example/medico/unified#mrAcquisitionType", false);
    public static final URI NUMBEROFAVERAGES = new URIImpl("http://ontologies.example/medico/unified#numberOfAverages", false);
    public static final URI NUMBEROFFRAMES = new URIImpl("http://ontologies.example/medico/unified#numberOfFrames", false);
    public static final URI OBJECTTHICKNESSSEQUENCE = new URIImpl("http://ontologies.example/medico/unified#objectThicknessSequence", false);
    public static final URI PHOTOMETRICINTERPRETATION = new URIImpl("http://ontologies.example/medico/unified#photometricInterpretation", false);
    public static final URI PIXELASPECTRATIO = new URIImpl("http://ontologies.example/medico/unified#pixelAspectRatio", false);
    public static final URI PIXELINTENSITYRELATIONSHIP = new URIImpl("http://ontologies.example/medico/unified#pixelIntensityRelationship", false);
    public static final URI PIXELREPRESENTATION = new URIImpl("http://ontologies.example/medico/unified#pixelRepresentation", false);
    public static final URI PIXELSPACING = new URIImpl("http://ontologies.example/medico/unified#pixelSpacing", false);
    public static final URI QUALITYCONTROLIMAGE = new URIImpl("http://ontologies.example/medico/unified#qualityControlImage", false);
    public static final URI REPETITIONTIME = new URIImpl("http://ontologies.example/medico/unified#repetitionTime", false);
    public static final URI RESCALEINTERCEPT = new URIImpl("http://ontologies.example/medico/unified#rescaleIntercept", false);
    public static final URI RESCALESLOPE = new URIImpl("http://ontologies.example/medico/unified#rescaleSlope", false);
    public static final URI RESCALETYPE = new URIImpl("http://ontologies.example/medico/unified#rescaleType", false);
    public static final URI ROWS = new URIImpl("http://ontologies.example/medico/unified#rows", false);
    public static final URI SAMPLESPERPIXEL = new URIImpl("http://ontologies.example/medico/unified#samplesPerPixel", false);
    public static final URI SCANNINGSEQUENCE = new URIImpl("http://ontologies.example/medico/unified#scanningSequence", false);
    public static final URI SCANOPTIONS = new URIImpl("http://ontologies.example/medico/unified#scanOptions", false);
    public static final URI SEQUENCENAME = new URIImpl("http://ontologies.example/medico/unified#sequenceName", false);
    public static final URI SLICELOCATION = new URIImpl("http://ontologies.example/medico/unified#sliceLocation", false);
    public static final URI SLICETHICKNESS = new URIImpl("http://ontologies.example/medico/unified#sliceThickness", false);
    public static final URI SPACINGBETWEENSLICES = new URIImpl("http://ontologies.example/medico/unified#spacingBetweenSlices", false);
    public static final URI WINDOWCENTER = new URIImpl("http://ontologies.example/medico/unified#windowCenter", false);
    public static final URI WINDOWSLOPEANDWIDTHEXPLANATION = new URIImpl("http://ontologies.example/medico/unified#windowSlopeAndWidthExplanation", false);
    public static final URI WINDOWWIDTH = new URIImpl("http://ontologies.example/medico/unified#windowWidth", false);
    /**
     * REFERENCEFILE is the only property in this class written with Base.set, through
     * setReferenceFile.
     */
    public static final URI REFERENCEFILE = new URIImpl("http://ontologies.example/medico/unified#referenceFile", false);
    public static final URI CONTAINEDINSERIES = new URIImpl("http://ontologies.example/medico/unified#containedInSeries", false);

    /**
     * Takes the class URI from the caller, so MHDFile can type its resource as MHDFile while
     * inheriting all the adders here; the public constructor below fixes the class to DicomImage's
     * RDFS_CLASS.
     */
    protected DicomImage(Model model, URI classURI, Resource instanceIdentifier, boolean write) {
        super(model, classURI, instanceIdentifier, write);
    }

    public DicomImage(Model model, Resource instanceIdentifier, boolean write) {
        super(model, RDFS_CLASS, instanceIdentifier, write);
    }

    /**
     * Goes through the inherited addDate helper instead of Base.add, as addContentDate does; a
     * calendar such as the one DicomDate2XsdDate.getJavaCalendar returns holds only a date, with
     * its time fields cleared.
     */
    public void addAcquisitionDate(Calendar value) {
        this.addDate(ACQUISITIONDATE, value);
    }

    /**
     * Unlike addAcquisitionDate and addAcquisitionTime, passes the calendar straight to Base.add,
     * so date and time travel as one value; a calendar from DicomDateTime2XsdDateTime carries the
     * zone of its offset, or the local zone when the text had no offset.
     */
    public void addAcquisitionDateTime(Calendar value) {
        Base.add(this.model, this.getResource(), ACQUISITIONDATETIME, value);
    }

    /**
     * The Java type decides the literal's datatype: an acquisition number of 3 is stored as an
     * integer literal, while addInstanceNumber stores its value as a string literal.
     */
    public void addAcquisitionNumber(Integer value) {
        Base.add(this.model, this.getResource(), ACQUISITIONNUMBER, value);
    }

    /**
     * Uses the inherited addTime helper rather than Base.add, as addContentTime does; a calendar
     * from DicomTime2XsdTime carries the time on 1 January 1970.
     */
    public void addAcquisitionTime(Calendar value) {
        this.addTime(ACQUISITIONTIME, value);
    }

    public void addBitsAllocated(Integer value) {
        Base.add(this.model, this.getResource(), BITSALLOCATED, value);
    }

    public void addBitsStored(Integer value) {
        Base.add(this.model, this.getResource(), BITSSTORED, value);
    }

    /**
     * Stored as a string literal, so a yes or no value is kept as text rather than as a boolean
     * literal.
     */
    public void addBurnedInAnnotation(String value) {
        Base.add(this.model, this.getResource(), BURNEDINANNOTATION, value);
    }

    /**
     * Thickness values here, like the other Float adders, become float literals; calling an adder
     * twice leaves two values on the resource, since Base.add does not remove the first.
     */
    public void addCalculatedAnatomyThickness(Float value) {
        Base.add(this.model, this.getResource(), CALCULATEDANATOMYTHICKNESS, value);
    }

    public void addColumns(Integer value) {
        Base.add(this.model, this.getResource(), COLUMNS, value);
    }

    public void addContentDate(Calendar value) {
        this.addDate(CONTENTDATE, value);
    }

    public void addContentTime(Calendar value) {
        this.addTime(CONTENTTIME, value);
    }

    public void addContrastAgent(String value) {
        Base.add(this.model, this.getResource(), CONTRASTAGENT, value);
    }

    public void addContrastBolusAgent(String value) {
        Base.add(this.model, this.getResource(), CONTRASTBOLUSAGENT, value);
    }

    public void addContrastBolusTotalDose(Float value) {
        Base.add(this.model, this.getResource(), CONTRASTBOLUSTOTALDOSE, value);
    }

    public void addContrastBolusVolume(Integer value) {
        Base.add(this.model, this.getResource(), CONTRASTBOLUSVOLUME, value);
    }

    public void addContrastFlowDuration(Float value) {
        Base.add(this.model, this.getResource(), CONTRASTFLOWDURATION, value);
    }

    public void addContrastFlowRate(Float value) {
        Base.add(this.model, this.getResource(), CONTRASTFLOWRATE, value);
    }

    public void addDerivationDescription(String value) {
        Base.add(this.model, this.getResource(), DERIVATIONDESCRIPTION, value);
    }

    public void addEchoTime(Float value) {
        Base.add(this.model, this.getResource(), ECHOTIME, value);
    }

    public void addEquipmentCoordinateSystemIdentification(String value) {
        Base.add(this.model, this.getResource(), EQUIPMENTCOORDINATESYSTEMIDENTIFICATION, value);
    }

    public void addExaminedBodyThickness(Float value) {
        Base.add(this.model, this.getResource(), EXAMINEDBODYTHICKNESS, value);
    }

    public void addFlipAngle(Float value) {
        Base.add(this.model, this.getResource(), FLIPANGLE, value);
    }

    public void addHighBit(Integer value) {
        Base.add(this.model, this.getResource(), HIGHBIT, value);
    }

    public void addImageComments(String value) {
        Base.add(this.model, this.getResource(), IMAGECOMMENTS, value);
    }

    /**
     * Links the image to a DICOMMatrix resource rather than storing numbers here; the matrix's
     * values live on its own resource, so it is built in the same model under its own identifier.
     */
    public void addImageOrientationPatient(DICOMMatrix value) {
        Base.add(this.model, this.getResource(), IMAGEORIENTATIONPATIENT, value);
    }

    /**
     * Links to a Coordinate resource; the position's axis values are written on that resource
     * through Coordinate's setters, not through this class.
     */
    public void addImagePositionPatient(Coordinate value) {
        Base.add(this.model, this.getResource(), IMAGEPOSITIONPATIENT, value);
    }

    /**
     * Takes the same DICOMMatrix type as addImageOrientationPatient, so the two matrices need
     * distinct identifiers: with a shared identifier both would be one resource and the second
     * matrix's setters would overwrite the first's values.
     */
    public void addImageToEquipmentMappingMatrix(DICOMMatrix value) {
        Base.add(this.model, this.getResource(), IMAGETOEQUIPMENTMAPPINGMATRIX, value);
    }

    /**
     * A multi-valued header entry can be stored either as one joined string or by calling this
     * adder once per part, since each call adds another literal.
     */
    public void addImageType(String value) {
        Base.add(this.model, this.getResource(), IMAGETYPE, value);
    }

    public void addInPlanePhaseEncodingDirection(String value) {
        Base.add(this.model, this.getResource(), INPLANEPHASEENCODINGDIRECTION, value);
    }

    /**
     * Kept as a string, unlike addAcquisitionNumber, so comparisons of instance numbers in the
     * model are textual.
     */
    public void addInstanceNumber(String value) {
        Base.add(this.model, this.getResource(), INSTANCENUMBER, value);
    }

    public void addLossyImageCompression(String value) {
        Base.add(this.model, this.getResource(), LOSSYIMAGECOMPRESSION, value);
    }

    /**
     * The ratio goes in as text, so a value with several ratios stays one string literal.
     */
    public void addLossyImageCompressionRatio(String value) {
        Base.add(this.model, this.getResource(), LOSSYIMAGECOMPRESSIONRATIO, value);
    }

    public void addMagneticFieldStrength(Float value) {
        Base.add(this.model, this.getResource(), MAGNETICFIELDSTRENGTH, value);
    }

    public void addMrAcquisitionType(String value) {
        Base.add(this.model, this.getResource(), MRACQUISITIONTYPE, value);
    }

    public void addNumberOfAverages(Integer value) {
        Base.add(this.model, this.getResource(), NUMBEROFAVERAGES, value);
    }

    public void addNumberOfFrames(Integer value) {
        Base.add(this.model, this.getResource(), NUMBEROFFRAMES, value);
    }

    /**
     * Although named a sequence, this property takes a single string per call rather than a linked
     * resource.
     */
    public void addObjectThicknessSequence(String value) {
        Base.add(this.model, this.getResource(), OBJECTTHICKNESSSEQUENCE, value);
    }

    public void addPhotometricInterpretation(String value) {
        Base.add(this.model, this.getResource(), PHOTOMETRICINTERPRETATION, value);
    }

    public void addPixelAspectRatio(String value) {
        Base.add(this.model, this.getResource(), PIXELASPECTRATIO, value);
    }

    public void addPixelIntensityRelationship(String value) {
        Base.add(this.model, this.getResource(), PIXELINTENSITYRELATIONSHIP, value);
    }

    public void addPixelRepresentation(Integer value) {
        Base.add(this.model, this.getResource(), PIXELREPRESENTATION, value);
    }

    /**
     * Passes the PixelSpacing object to Base.add as it is; the stored value depends on how
     * RDFReactor converts that type.
     */
    public void addPixelSpacing(PixelSpacing value) {
        Base.add(this.model, this.getResource(), PIXELSPACING, value);
    }

    public void addQualityControlImage(String value) {
        Base.add(this.model, this.getResource(), QUALITYCONTROLIMAGE, value);
    }

    public void addRepetitionTime(Float value) {
        Base.add(this.model, this.getResource(), REPETITIONTIME, value);
    }

    /**
     * Takes an Integer while addRescaleSlope takes a Float, so an intercept of -1024 becomes an
     * integer literal and a slope of 1.0 a float literal.
     */
    public void addRescaleIntercept(Integer value) {
        Base.add(this.model, this.getResource(), RESCALEINTERCEPT, value);
    }

    public void addRescaleSlope(Float value) {
        Base.add(this.model, this.getResource(), RESCALESLOPE, value);
    }

    public void addRescaleType(String value) {
        Base.add(this.model, this.getResource(), RESCALETYPE, value);
    }

    public void addRows(Integer value) {
        Base.add(this.model, this.getResource(), ROWS, value);
    }

    public void addSamplesPerPixel(Integer value) {
        Base.add(this.model, this.getResource(), SAMPLESPERPIXEL, value);
    }

    public void addScanningSequence(String value) {
        Base.add(this.model, this.getResource(), SCANNINGSEQUENCE, value);
    }

    public void addScanOptions(String value) {
        Base.add(this.model, this.getResource(), SCANOPTIONS, value);
    }

    public void addSequenceName(String value) {
        Base.add(this.model, this.getResource(), SEQUENCENAME, value);
    }

    public void addSliceLocation(Float value) {
        Base.add(this.model, this.getResource(), SLICELOCATION, value);
    }

    public void addSliceThickness(Float value) {
        Base.add(this.model, this.getResource(), SLICETHICKNESS, value);
    }

    public void addSpacingBetweenSlices(Float value) {
        Base.add(this.model, this.getResource(), SPACINGBETWEENSLICES, value);
    }

    /**
     * The window center is a link to a Coordinate resource, while addWindowWidth stores its value
     * as a plain string literal.
     */
    public void addWindowCenter(Coordinate value) {
        Base.add(this.model, this.getResource(), WINDOWCENTER, value);
    }

    public void addWindowSlopeAndWidthExplanation(String value) {
        Base.add(this.model, this.getResource(), WINDOWSLOPEANDWIDTHEXPLANATION, value);
    }

    public void addWindowWidth(String value) {
        Base.add(this.model, this.getResource(), WINDOWWIDTH, value);
    }

    /**
     * Base.set first removes any earlier ReferenceFile value on this resource, so calling it twice
     * leaves only the second value.
     */
    public void setReferenceFile(String value) {
        Base.set(this.model, this.getResource(), REFERENCEFILE, value);
    }

    /**
     * As an adder, one image can be linked to several Series resources, unlike
     * MHDFile.setContainsSeries, which replaces its single link.
     */
    public void addContainedInSeries(Series value) {
        Base.add(this.model, this.getResource(), CONTAINEDINSERIES, value);
    }
}
