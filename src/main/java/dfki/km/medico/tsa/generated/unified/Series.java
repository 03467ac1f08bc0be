/*
 * Records the attributes of one image series as statements on its resource in a Model, with one
 * URI constant per property. Most methods call Base.add, so each call appends another value: two
 * addModality calls with different text leave two modality values. Only the performing operator
 * and the performing physician use Base.set, which keeps one of each. Numbers are passed as
 * Integer or Float objects, and calendar values go through the inherited addDate or addTime
 * helpers. The study, the images, the operator and the physician are linked as resources rather
 * than text.
 */
package dfki.km.medico.tsa.generated.unified;

import java.util.Calendar;

import org.ontoware.rdf2go.model.Model;
import org.ontoware.rdf2go.model.node.Resource;
import org.ontoware.rdf2go.model.node.URI;
import org.ontoware.rdf2go.model.node.impl.URIImpl;
import org.ontoware.rdfreactor.runtime.Base;

/**
 * The class Series of unified.owl: a series of images in a study.
 * Written by hand in the shape RDFReactor generates, with the members the extractors use.
 */
public class Series extends Thing {

    /**
     * Names the ontology class of a series. The constructor hands it to Thing as the class URI for
     * this instance.
     */
    public static final URI RDFS_CLASS = new URIImpl("http://ontologies.example/medico/unified#Series", false);
    /**
     * Each constant below is the predicate of the method with the matching name, and they differ
     * only in the local name after the shared namespace. A typo in one string therefore creates a
     * separate property instead of failing.
     */
    public static final URI ANATOMICREGIONMODIFIERSEQUENCE = new URIImpl("http://ontologies.example/medico/unified#anatomicRegionModifierSequence", false);
    public static final URI ANATOMICREGIONSEQUENCE = new URIImpl("http://ontologies.example/medico/unified#anatomicRegionSequence", false);
    public static final URI ANATOMICSTRUCTURESPACEORREGION = new URIImpl("http://ontologies.example/medico/unified#anatomicStructureSpaceOrRegion", false);
    public static final URI AVGENTRANCEDOSE = new URIImpl("http://ontologies.example/medico/unified#avgEntranceDose", false);
    public static final URI BODYPARTEXAMINED = new URIImpl("http://ontologies.example/medico/unified#bodyPartExamined", false);
    public static final URI CINERATE = new URIImpl("http://ontologies.example/medico/unified#cineRate", false);
    public static final URI COMMENTSONRADIATIONDOSE = new URIImpl("http://ontologies.example/medico/unified#commentsOnRadiationDose", false);
    public static final URI CONVOLUTIONKERNEL = new URIImpl("http://ontologies.example/medico/unified#convolutionKernel", false);
    public static final URI DATACOLLECTIONDIAMETER = new URIImpl("http://ontologies.example/medico/unified#dataCollectionDiameter", false);
    /**
     * Calibration is split into this date property and a time property, TIMEOFLASTCALIBRATION,
     * further down. The two are filled by different methods, and nothing in this class ties them
     * together.
     */
    public static final URI DATEOFLASTCALIBRATION = new URIImpl("http://ontologies.example/medico/unified#dateOfLastCalibration", false);
    public static final URI DEVICESERIALNUMBER = new URIImpl("http://ontologies.example/medico/unified#deviceSerialNumber", false);
    public static final URI DISTANCESOURCETODETECTOR = new URIImpl("http://ontologies.example/medico/unified#distanceSourceToDetector", false);
    public static final URI DISTANCESOURCETOENTRANCE = new URIImpl("http://ontologies.example/medico/unified#distanceSourceToEntrance", false);
    public static final URI DISTANCESOURCETOPATIENT = new URIImpl("http://ontologies.example/medico/unified#distanceSourceToPatient", false);
    public static final URI ENTRANCEDOSE = new URIImpl("http://ontologies.example/medico/unified#entranceDose", false);
    public static final URI EXPOSEDAREA = new URIImpl("http://ontologies.example/medico/unified#exposedArea", false);
    public static final URI EXPOSURE = new URIImpl("http://ontologies.example/medico/unified#exposure", false);
    public static final URI EXPOSURETIME = new URIImpl("http://ontologies.example/medico/unified#exposureTime", false);
    public static final URI FILTERTYPE = new URIImpl("http://ontologies.example/medico/unified#filterType", false);
    public static final URI FOCALSPOT = new URIImpl("http://ontologies.example/medico/unified#focalSpot", false);
    public static final URI FRAMEOFREFERENCEUID = new URIImpl("http://ontologies.example/medico/unified#frameOfReferenceUid", false);
    public static final URI FRAMETIME = new URIImpl("http://ontologies.example/medico/unified#frameTime", false);
    public static final URI GANTRYDETECTORTILT = new URIImpl("http://ontologies.example/medico/unified#gantryDetectorTilt", false);
    public static final URI GENERATORPOWER = new URIImpl("http://ontologies.example/medico/unified#generatorPower", false);
    public static final URI IMAGEAREADOSEPRODUCT = new URIImpl("http://ontologies.example/medico/unified#imageAreaDoseProduct", false);
    public static final URI INSTITUTIONADDRESS = new URIImpl("http://ontologies.example/medico/unified#institutionAddress", false);
    public static final URI INSTITUTIONALDEPARTMENTNAME = new URIImpl("http://ontologies.example/medico/unified#institutionalDepartmentName", false);
    public static final URI INSTITUTIONNAME = new URIImpl("http://ontologies.example/medico/unified#institutionName", false);
    public static final URI KVP = new URIImpl("http://ontologies.example/medico/unified#kvp", false);
    public static final URI LATERALITY = new URIImpl("http://ontologies.example/medico/unified#laterality", false);
    public static final URI MANUFACTURER = new URIImpl("http://ontologies.example/medico/unified#manufacturer", false);
    public static final URI MANUFACTURERSMODELNAME = new URIImpl("http://ontologies.example/medico/unified#manufacturersModelName", false);
    public static final URI MODALITY = new URIImpl("http://ontologies.example/medico/unified#modality", false);
    public static final URI PATIENTORIENTATION = new URIImpl("http://ontologies.example/medico/unified#patientOrientation", false);
    public static final URI PATIENTPOSITION = new URIImpl("http://ontologies.example/medico/unified#patientPosition", false);
    /**
     * This constant and the next take Role resources, an Operator and a Physician, as objects.
     * They are the only properties of this class written with set instead of add.
     */
    public static final URI PERFORMINGOPERATOR = new URIImpl("http://ontologies.example/medico/unified#performingOperator", false);
    public static final URI PERFORMINGPHYSICIAN = new URIImpl("http://ontologies.example/medico/unified#performingPhysician", false);
    public static final URI POSITIONREFERENCEINDICATOR = new URIImpl("http://ontologies.example/medico/unified#positionReferenceIndicator", false);
    public static final URI PROTOCOLNAME = new URIImpl("http://ontologies.example/medico/unified#protocolName", false);
    public static final URI RECOMMENDEDDISPLAYFRAME = new URIImpl("http://ontologies.example/medico/unified#recommendedDisplayFrame", false);
    public static final URI RECONSTRUCTIONDIAMETER = new URIImpl("http://ontologies.example/medico/unified#reconstructionDiameter", false);
    public static final URI ROTATIONDIRECTION = new URIImpl("http://ontologies.example/medico/unified#rotationDirection", false);
    public static final URI SERIESDATE = new URIImpl("http://ontologies.example/medico/unified#seriesDate", false);
    public static final URI SERIESDESCRIPTION = new URIImpl("http://ontologies.example/medico/unified#seriesDescription", false);
    public static final URI SERIESINSTANCEID = new URIImpl("http://ontologies.example/medico/unified#seriesInstanceId", false);
    public static final URI SERIESNUMBER = new URIImpl("http://ontologies.example/medico/unified#seriesNumber", false);
    public static final URI SERIESTIME = new URIImpl("http://ontologies.example/medico/unified#seriesTime", false);
    public static final URI SOFTWAREVERSION = new URIImpl("http://ontologies.example/medico/unified#softwareVersion", false);
    public static final URI TABLEHEIGHT = new URIImpl("http://ontologies.example/medico/unified#tableHeight", false);
    public static final URI TIMEOFLASTCALIBRATION = new URIImpl("http://ontologies.example/medico/unified#timeOfLastCalibration", false);
    public static final URI TOTALNUMBEROFEXPOSURES = new URIImpl("http://ontologies.example/medico/unified#totalNumberOfExposures", false);
    public static final URI TOTALTIMEOFFLUOROSCOPY = new URIImpl("http://ontologies.example/medico/unified#totalTimeOfFluoroscopy", false);
    public static final URI XRAYTUBECURRENT = new URIImpl("http://ontologies.example/medico/unified#xRayTubeCurrent", false);
    /**
     * These last two constants link the series to other resources: containedInStudy points at a
     * Study and containsImage at a DicomImage. Both are appended with add, so a series can name
     * several of each.
     */
    public static final URI CONTAINEDINSTUDY = new URIImpl("http://ontologies.example/medico/unified#containedInStudy", false);
    public static final URI CONTAINSIMAGE = new URIImpl("http://ontologies.example/medico/unified#containsImage", false);

    /**
     * Passes the Series class URI and the write flag up to Thing. The instance identifier becomes
     * the subject of every statement the methods below write.
     */
    public Series(Model model, Resource instanceIdentifier, boolean write) {
        super(model, RDFS_CLASS, instanceIdentifier, write);
    }

    /**
     * String properties like this one store the text as given. An RDF model holds a set of
     * statements, so adding the same text twice leaves one statement, while two different texts
     * leave two.
     */
    public void addAnatomicRegionModifierSequence(String value) {
        Base.add(this.model, this.getResource(), ANATOMICREGIONMODIFIERSEQUENCE, value);
    }

    public void addAnatomicRegionSequence(String value) {
        Base.add(this.model, this.getResource(), ANATOMICREGIONSEQUENCE, value);
    }

    public void addAnatomicStructureSpaceOrRegion(String value) {
        Base.add(this.model, this.getResource(), ANATOMICSTRUCTURESPACEORREGION, value);
    }

    /**
     * Takes an Integer, while entranceDose below takes a Float. Base.add receives the boxed
     * object, so each property keeps the numeric type its method declares.
     */
    public void addAvgEntranceDose(Integer value) {
        Base.add(this.model, this.getResource(), AVGENTRANCEDOSE, value);
    }

    public void addBodyPartExamined(String value) {
        Base.add(this.model, this.getResource(), BODYPARTEXAMINED, value);
    }

    public void addCineRate(String value) {
        Base.add(this.model, this.getResource(), CINERATE, value);
    }

    public void addCommentsOnRadiationDose(String value) {
        Base.add(this.model, this.getResource(), COMMENTSONRADIATIONDOSE, value);
    }

    public void addConvolutionKernel(String value) {
        Base.add(this.model, this.getResource(), CONVOLUTIONKERNEL, value);
    }

    /**
     * Float parameters like this diameter are boxed objects. A caller passing a whole number needs
     * a float value such as 250f, because Java will not box an int into a Float.
     */
    public void addDataCollectionDiameter(Float value) {
        Base.add(this.model, this.getResource(), DATACOLLECTIONDIAMETER, value);
    }

    /**
     * Goes through the inherited addDate helper instead of Base.add, the same path Patient and
     * Person use, so every date written by these classes shares one conversion.
     */
    public void addDateOfLastCalibration(Calendar value) {
        this.addDate(DATEOFLASTCALIBRATION, value);
    }

    public void addDeviceSerialNumber(String value) {
        Base.add(this.model, this.getResource(), DEVICESERIALNUMBER, value);
    }

    public void addDistanceSourceToDetector(Float value) {
        Base.add(this.model, this.getResource(), DISTANCESOURCETODETECTOR, value);
    }

    public void addDistanceSourceToEntrance(Float value) {
        Base.add(this.model, this.getResource(), DISTANCESOURCETOENTRANCE, value);
    }

    public void addDistanceSourceToPatient(Float value) {
        Base.add(this.model, this.getResource(), DISTANCESOURCETOPATIENT, value);
    }

    public void addEntranceDose(Float value) {
        Base.add(this.model, this.getResource(), ENTRANCEDOSE, value);
    }

    public void addExposedArea(String value) {
        Base.add(this.model, this.getResource(), EXPOSEDAREA, value);
    }

    /**
     * Exposure and exposureTime both take Integer. A caller holding a fractional value must round
     * or truncate it first, since Java does not convert a double to an Integer.
     */
    public void addExposure(Integer value) {
        Base.add(this.model, this.getResource(), EXPOSURE, value);
    }

    public void addExposureTime(Integer value) {
        Base.add(this.model, this.getResource(), EXPOSURETIME, value);
    }

    public void addFilterType(String value) {
        Base.add(this.model, this.getResource(), FILTERTYPE, value);
    }

    public void addFocalSpot(Float value) {
        Base.add(this.model, this.getResource(), FOCALSPOT, value);
    }

    public void addFrameOfReferenceUid(String value) {
        Base.add(this.model, this.getResource(), FRAMEOFREFERENCEUID, value);
    }

    public void addFrameTime(Integer value) {
        Base.add(this.model, this.getResource(), FRAMETIME, value);
    }

    public void addGantryDetectorTilt(Float value) {
        Base.add(this.model, this.getResource(), GANTRYDETECTORTILT, value);
    }

    public void addGeneratorPower(Integer value) {
        Base.add(this.model, this.getResource(), GENERATORPOWER, value);
    }

    public void addImageAreaDoseProduct(Float value) {
        Base.add(this.model, this.getResource(), IMAGEAREADOSEPRODUCT, value);
    }

    public void addInstitutionAddress(String value) {
        Base.add(this.model, this.getResource(), INSTITUTIONADDRESS, value);
    }

    public void addInstitutionalDepartmentName(String value) {
        Base.add(this.model, this.getResource(), INSTITUTIONALDEPARTMENTNAME, value);
    }

    public void addInstitutionName(String value) {
        Base.add(this.model, this.getResource(), INSTITUTIONNAME, value);
    }

    public void addKvp(Float value) {
        Base.add(this.model, this.getResource(), KVP, value);
    }

    public void addLaterality(String value) {
        Base.add(this.model, this.getResource(), LATERALITY, value);
    }

    public void addManufacturer(String value) {
        Base.add(this.model, this.getResource(), MANUFACTURER, value);
    }

    public void addManufacturersModelName(String value) {
        Base.add(this.model, this.getResource(), MANUFACTURERSMODELNAME, value);
    }

    public void addModality(String value) {
        Base.add(this.model, this.getResource(), MODALITY, value);
    }

    public void addPatientOrientation(String value) {
        Base.add(this.model, this.getResource(), PATIENTORIENTATION, value);
    }

    public void addPatientPosition(String value) {
        Base.add(this.model, this.getResource(), PATIENTPOSITION, value);
    }

    /**
     * Base.set replaces any performingOperator value the series already has:
     * setPerformingOperator(a) then setPerformingOperator(b) leaves only b. The operator is linked
     * as a resource, and the Operator itself is not changed.
     */
    public void setPerformingOperator(Operator value) {
        Base.set(this.model, this.getResource(), PERFORMINGOPERATOR, value);
    }

    /**
     * Follows the same replace rule as the operator: one performing physician per series, and the
     * last call wins.
     */
    public void setPerformingPhysician(Physician value) {
        Base.set(this.model, this.getResource(), PERFORMINGPHYSICIAN, value);
    }

    public void addPositionReferenceIndicator(String value) {
        Base.add(this.model, this.getResource(), POSITIONREFERENCEINDICATOR, value);
    }

    public void addProtocolName(String value) {
        Base.add(this.model, this.getResource(), PROTOCOLNAME, value);
    }

    public void addRecommendedDisplayFrame(Integer value) {
        Base.add(this.model, this.getResource(), RECOMMENDEDDISPLAYFRAME, value);
    }

    /**
     * Takes an Integer, while dataCollectionDiameter above takes a Float, so the two diameters are
     * stored with different numeric types.
     */
    public void addReconstructionDiameter(Integer value) {
        Base.add(this.model, this.getResource(), RECONSTRUCTIONDIAMETER, value);
    }

    public void addRotationDirection(String value) {
        Base.add(this.model, this.getResource(), ROTATIONDIRECTION, value);
    }

    /**
     * Series date and series time are separate properties, written through addDate here and
     * addTime in addSeriesTime. A caller with one Calendar that holds both parts must call each
     * method to record both.
     */
    public void addSeriesDate(Calendar value) {
        this.addDate(SERIESDATE, value);
    }

    public void addSeriesDescription(String value) {
        Base.add(this.model, this.getResource(), SERIESDESCRIPTION, value);
    }

    public void addSeriesInstanceId(String value) {
        Base.add(this.model, this.getResource(), SERIESINSTANCEID, value);
    }

    /**
     * The series number is added, not set, so a second call with a different number gives the
     * series two numbers rather than replacing the first.
     */
    public void addSeriesNumber(Integer value) {
        Base.add(this.model, this.getResource(), SERIESNUMBER, value);
    }

    /**
     * Goes through the inherited addTime helper, the same one Person uses for the birth time and
     * this class uses for the calibration time.
     */
    public void addSeriesTime(Calendar value) {
        this.addTime(SERIESTIME, value);
    }

    public void addSoftwareVersion(String value) {
        Base.add(this.model, this.getResource(), SOFTWAREVERSION, value);
    }

    public void addTableHeight(Float value) {
        Base.add(this.model, this.getResource(), TABLEHEIGHT, value);
    }

    /**
     * Pairs with addDateOfLastCalibration and uses addTime, so the time part sits under its own
     * property.
     */
    public void addTimeOfLastCalibration(Calendar value) {
        this.addTime(TIMEOFLASTCALIBRATION, value);
    }

    public void addTotalNumberOfExposures(Integer value) {
        Base.add(this.model, this.getResource(), TOTALNUMBEROFEXPOSURES, value);
    }

    /**
     * Both totals, exposures and fluoroscopy time, are Integer values that are added. Extracting
     * the same series again adds more values unless the number is the same.
     */
    public void addTotalTimeOfFluoroscopy(Integer value) {
        Base.add(this.model, this.getResource(), TOTALTIMEOFFLUOROSCOPY, value);
    }

    public void addXRayTubeCurrent(Integer value) {
        Base.add(this.model, this.getResource(), XRAYTUBECURRENT, value);
    }

    /**
     * Links this series to a study resource in one direction only. Nothing here writes a statement
     * from the study back to the series.
     */
    public void addContainedInStudy(Study value) {
        Base.add(this.model, this.getResource(), CONTAINEDINSTUDY, value);
    }

    /**
     * Appends one image link per call, so a series with n images needs n calls. The DicomImage's
     * own statements are left as they are.
     */
    public void addContainsImage(DicomImage value) {
        Base.add(this.model, this.getResource(), CONTAINSIMAGE, value);
    }
}
