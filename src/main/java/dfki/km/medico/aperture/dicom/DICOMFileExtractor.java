/*
 * Reads the header of a DICOM stream with the PixelMed library and writes its metadata into the
 * RDF model of an Aperture result, as a linked Patient, Study, Series and DicomImage. extract
 * loads the attribute list, then builds patient, study, series and image in that order, then links
 * each pair in both directions. Every value is fetched through getValue, which maps a property URI
 * to a "group,element" tag, and is written by a typed setter that ends in setValueForProperty,
 * which calls an "add<Fragment>" method by reflection. The attribute list, model, id, converters
 * and tag map are instance fields set by extract, so the helpers only work after it has set them,
 * and overlapping extract calls on one instance would overwrite each other's state.
 */
package dfki.km.medico.aperture.dicom;

import com.pixelmed.dicom.Attribute;
import com.pixelmed.dicom.AttributeList;
import com.pixelmed.dicom.AttributeTag;
import com.pixelmed.dicom.DicomException;
import com.pixelmed.dicom.DicomInputStream;

import dfki.km.medico.aperture.vocabulary.MEDICO;
import dfki.km.medico.dataTypeConverter.dicomAge2XsdInt.DicomAge2XsdInt;
import dfki.km.medico.dataTypeConverter.dicomDate2XsdDate.DicomDate2XsdDate;
import dfki.km.medico.dataTypeConverter.dicomDateTime2XsdDateTime.DicomDateTime2XsdDateTime;
import dfki.km.medico.dataTypeConverter.dicomTime2XsdTime.DicomTime2XsdTime;
import dfki.km.medico.tsa.generated.unified.Coordinate;
import dfki.km.medico.tsa.generated.unified.DICOMMatrix;
import dfki.km.medico.tsa.generated.unified.DicomImage;
import dfki.km.medico.tsa.generated.unified.Operator;
import dfki.km.medico.tsa.generated.unified.Patient;
import dfki.km.medico.tsa.generated.unified.Person;
import dfki.km.medico.tsa.generated.unified.Physician;
import dfki.km.medico.tsa.generated.unified.PixelSpacing;
import dfki.km.medico.tsa.generated.unified.Point2D;
import dfki.km.medico.tsa.generated.unified.Point3D;
import dfki.km.medico.tsa.generated.unified.Point4D;
import dfki.km.medico.tsa.generated.unified.Role;
import dfki.km.medico.tsa.generated.unified.Series;
import dfki.km.medico.tsa.generated.unified.Study;
import dfki.km.medico.tsa.generated.unified.Thing;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.ontoware.aifbcommons.collection.ClosableIterator;
import org.ontoware.rdf2go.model.Model;
import org.ontoware.rdf2go.model.node.URI;
import org.ontoware.rdf2go.model.node.impl.URIImpl;
import org.ontoware.rdf2go.vocabulary.RDF;
import org.semanticdesktop.aperture.extractor.Extractor;
import org.semanticdesktop.aperture.extractor.ExtractorException;
import org.semanticdesktop.aperture.rdf.RDFContainer;
import org.semanticdesktop.aperture.vocabulary.NEXIF;

/**
 * Aperture extractor for DICOM files, with one set of per-file state that each extract call
 * replaces.
 */
public class DICOMFileExtractor implements Extractor {

	/**
	 * Static, so setting it changes every instance: when true, extract adds only the rdf:type and
	 * returns before reading the stream.
	 */
	public static boolean onlyImageMetaData = false;

	/** class logger */
	private static Logger logger = Logger.getLogger(DICOMFileExtractor.class);

	/** attribute list for the image */
	private AttributeList al;

	/**
	 * Maps each property URI to its DICOM tag as two hex numbers joined by a comma; reloaded at
	 * the start of each full extraction.
	 */
	private Map<URI, String> medicoDICOMTags;

	/**
	 * The converters are recreated per extraction and keep the result of their last convert call
	 * until getJavaCalendar reads it, so the two calls must stay paired.
	 */
	protected DicomDateTime2XsdDateTime dateTimeConverter;

	protected DicomDate2XsdDate dateConverter;

	protected DicomTime2XsdTime timeConverter;

	protected DicomAge2XsdInt ageConverter;

	/** model which holds the meta information of the dicom file */
	protected Model model;

	/**
	 * Replaced by a new empty set on each extract call and filled by getValue with every property
	 * that was looked up, whether or not it was found.
	 */
	private Set<URI> properties;

	/** default String delimiter within dicom file */
	protected static final String DICOMSTRINGDELIMITER = "\\\\";

	/** id of the dicom file */
	protected URI id;

	/**
	 * Add informations about the image
	 * 
	 * @param series
	 *            the series containing the image
	 * @return the created image
	 */
	private final DicomImage addImage(Series series) {
		// generate uri
		String value = this.getIdentifier(this.getValue(DicomImage.INSTANCENUMBER));
		// Image URIs nest under the series URI; for example series "dicom:series:1.2.3" and
		// instance number "5" give "dicom:series:1.2.3:image:5", and without an instance number
		// the file id replaces the "5".
		URI uri = new URIImpl(series.asURI().toString() + ":image:" + value);
		DicomImage image = new DicomImage(model, uri, true);
		this.setStringValueForProperty(DicomImage.INSTANCENUMBER, image);
		this.setStringValueForProperty(DicomImage.OBJECTTHICKNESSSEQUENCE,
				image);
		// Integer setters parse through Float, so decimal strings are accepted and truncated, e.g.
		// "12.7" becomes 12.
		setIntValueForProperty(DicomImage.BITSSTORED, image);
		setIntValueForProperty(DicomImage.ACQUISITIONNUMBER, image);
		setIntValueForProperty(DicomImage.BITSALLOCATED, image);
		setIntValueForProperty(DicomImage.COLUMNS, image);
		setIntValueForProperty(DicomImage.HIGHBIT, image);
		setIntValueForProperty(DicomImage.NUMBEROFFRAMES, image);
		setIntValueForProperty(DicomImage.PIXELREPRESENTATION, image);
		// Written through the integer setter, so a fractional intercept loses its fraction toward
		// zero: "-1024.5" becomes -1024.
		setIntValueForProperty(DicomImage.RESCALEINTERCEPT, image);
		// Slope goes through the float setter, so unlike the intercept it keeps its fraction.
		setFloatValueForProperty(DicomImage.RESCALESLOPE, image);
		setIntValueForProperty(DicomImage.ROWS, image);
		setIntValueForProperty(DicomImage.SAMPLESPERPIXEL, image);
		setIntValueForProperty(DicomImage.CONTRASTBOLUSVOLUME, image);
		setIntValueForProperty(DicomImage.NUMBEROFAVERAGES, image);
		setFloatValueForProperty(DicomImage.SLICETHICKNESS, image);
		setFloatValueForProperty(DicomImage.SLICELOCATION, image);
		setFloatValueForProperty(DicomImage.ECHOTIME, image);
		setFloatValueForProperty(DicomImage.REPETITIONTIME, image);
		setFloatValueForProperty(DicomImage.MAGNETICFIELDSTRENGTH, image);
		setFloatValueForProperty(DicomImage.FLIPANGLE, image);
		setFloatValueForProperty(DicomImage.SPACINGBETWEENSLICES, image);
		setFloatValueForProperty(DicomImage.CONTRASTBOLUSTOTALDOSE, image);
		setFloatValueForProperty(DicomImage.CONTRASTFLOWDURATION, image);
		setFloatValueForProperty(DicomImage.CONTRASTFLOWRATE, image);
		setFloatValueForProperty(DicomImage.EXAMINEDBODYTHICKNESS, image);
		setFloatValueForProperty(DicomImage.CALCULATEDANATOMYTHICKNESS, image);
		// Date, date-time and time setters convert each DICOM string with the shared converters
		// before writing a Calendar.
		this.setDICOMDateValueForProperty(DicomImage.ACQUISITIONDATE, image);
		this.setDICOMDateTimeValueForProperty(DicomImage.ACQUISITIONDATETIME,
				image);
		this.setDICOMTimeValueForProperty(DicomImage.ACQUISITIONTIME, image);
		this.setStringValueForProperty(DicomImage.BURNEDINANNOTATION, image);
		this.setDICOMDateValueForProperty(DicomImage.CONTENTDATE, image);
		this.setDICOMTimeValueForProperty(DicomImage.CONTENTTIME, image);
		this.setStringValueForProperty(DicomImage.PIXELINTENSITYRELATIONSHIP,
				image);
		this.setStringValueForProperty(DicomImage.CONTRASTAGENT, image);
		this.setStringValueForProperty(DicomImage.DERIVATIONDESCRIPTION, image);
		this.setStringValueForProperty(DicomImage.IMAGECOMMENTS, image);
		this.setStringValueForProperty(
				DicomImage.EQUIPMENTCOORDINATESYSTEMIDENTIFICATION, image);
		this.setStringValueForProperty(DicomImage.LOSSYIMAGECOMPRESSION, image);
		this.setStringValueForProperty(
				DicomImage.LOSSYIMAGECOMPRESSIONRATIO, image);
		this.setStringValueForProperty(DicomImage.PHOTOMETRICINTERPRETATION,
				image);
		this.setStringValueForProperty(DicomImage.PIXELASPECTRATIO, image);
		this.setStringValueForProperty(DicomImage.QUALITYCONTROLIMAGE, image);
		this.setStringValueForProperty(DicomImage.RESCALETYPE, image);
		this.setStringValueForProperty(DicomImage.MRACQUISITIONTYPE, image);
		this.setStringValueForProperty(DicomImage.SEQUENCENAME, image);
		this.setStringValueForProperty(DicomImage.SCANOPTIONS, image);
		this.setStringValueForProperty(DicomImage.SCANNINGSEQUENCE, image);
		this.setStringValueForProperty(DicomImage.CONTRASTBOLUSAGENT, image);
		this.setStringValueForProperty(
				DicomImage.INPLANEPHASEENCODINGDIRECTION, image);
		this.setStringValueForProperty(
				DicomImage.WINDOWSLOPEANDWIDTHEXPLANATION, image);
		this.setStringValueForProperty(DicomImage.WINDOWWIDTH, image);
		// The name becomes the URI suffix of the matrix resource, giving "<image
		// uri>:ImageToEquipmentMappingMatrix".
		this.setMatrixForProperty("ImageToEquipmentMappingMatrix",
				DicomImage.IMAGETOEQUIPMENTMAPPINGMATRIX, image);
		this.setStringValueForProperty(DicomImage.IMAGETYPE, image);

		// The number of values chooses the point type; three values such as "-120", "-100", "50"
		// give a Point3D with x, y and z set.
		Coordinate coord = this.createCoordinate(new URIImpl(image.asURI()
				.toString() + ":" + "ImagePositionPatient"),
				this.getValue(DicomImage.IMAGEPOSITIONPATIENT));
		// createCoordinate returns null only when the tag has no values; parse failures still give
		// a bare Coordinate, which is then attached.
		if (coord != null)
			image.addImagePositionPatient(coord);

		this.setMatrixForProperty("ImageOrientationMatrix",
				DicomImage.IMAGEORIENTATIONPATIENT, image);

		// getPixelSpacing returns null only for an absent tag; otherwise it is called again with
		// the same URI to build the resource that is added.
		if (this.getPixelSpacing(
				new URIImpl(image.asURI().toString() + ":" + "PixelSpacing"),
				this.getValue(DicomImage.PIXELSPACING)) != null)
			image.addPixelSpacing(this.getPixelSpacing(
					new URIImpl(image.asURI().toString() + ":" + "PixelSpacing"),
					this.getValue(DicomImage.PIXELSPACING)));

		// A single window center value gives a Point2D with only x set; several values give
		// higher-dimensional points.
		coord = this.createCoordinate(new URIImpl(image.asURI().toString() + ":"
				+ "WindowCenter"), this.getValue(DicomImage.WINDOWCENTER));
		if (coord != null)
			image.addWindowCenter(coord);

		// Links the image back to the file id handed to extract.
		image.setReferenceFile(id.toString());
		image.setLabel("Medical Image");
		return image;
	}

	/**
	 * Returns null when the hinted name attribute yields no named person; the operator URI is the
	 * person URI plus "_asOperator", so one person can hold several distinct role resources.
	 */
	private Operator addOperator(URI hint) {
		Person person = this.addPerson(hint);
		if (person == null)
			return null;

		Operator operator = new Operator(model, new URIImpl(person.asURI()
				.toString()
				+ "_asOperator"), true);
		this.setStringValueForProperty(Operator.OPERATORIDENTIFICATIONSEQUENCE,
				operator);
		// The role and the person point at each other in both directions.
		person.addRole(operator);
		operator.setReferToPerson(person);
		return operator;
	}

	/**
	 * Add information's about the patient of the image.
	 * 
	 * @return the created patient
	 */
	private Patient addPatient() {
		// add Patient informations
		Patient patient = new Patient(model, this.createUri("patient:"
				+ this.getIdentifier(this.getValue(Patient.PATIENTID))), true);
		// The patient URI built above uses the patient ID, or the file id when it is missing, so
		// patients without an ID never merge across files.
		this.setStringValueForProperty(Patient.PATIENTID, patient);
		this.setStringValueForProperty(Patient.OTHERPATIENTIDS, patient);
		this.setStringValueForProperty(Patient.ALLERGIES, patient);
		this.setDICOMDateValueForProperty(Patient.LASTMENSTRUALDATE, patient);
		this.setStringValueForProperty(Patient.ADDRESS, patient);
		this.setStringValueForProperty(Patient.MEDICALALERTS, patient);
		this.setStringValueForProperty(Patient.SMOKINGSTATUS, patient);
		this.setStringValueForProperty(Patient.PATIENTCOMMENTS, patient);
		this.setStringValueForProperty(Patient.PATIENTSTATE, patient);
		this.setStringValueForProperty(Patient.PREGNANCYSTATUS, patient);
		this.setStringValueForProperty(Role.OCCUPATION, patient);
		this.setStringValueForProperty(Patient.SPECIALNEEDS, patient);
		this.setStringValueForProperty(Patient.ADDITIONALPATIENTHISTORY,
				patient);
		this.setStringValueForProperty(Patient.SEXNEUTERED, patient);
		this.setStringValueForProperty(Patient.SPECIESDESCRIPTION, patient);

		// add the person behind the patient
		Person person = this.addPerson(Role.REFERTOPERSON);
		// A person exists only when the name attribute has a value that keeps at least one letter,
		// digit or colon after stripping.
		if (person != null) {
			person.addRole(patient);
			patient.setReferToPerson(person);

			// add the person informations
			this.setStringValueForProperty(Person.ETHNICGROUP, person);
			this.setStringValueForProperty(Person.RELIGIOUSPREFERENCE, person);
			this.setStringValueForProperty(Person.SEX, person);
			this.setDICOMTimeValueForProperty(Person.BIRTHTIME, person);
			this.setDICOMDateValueForProperty(Person.BIRTHDATE, person);
			// to present the name in the label
			String firstname = "";
			ClosableIterator<String> names = person.getAllFirstName();
			if (names.hasNext())
				firstname = names.next();
			// Each iterator is closed after reading at most one element so the model's iteration
			// resources are released.
			names.close();
			String surname = "";
			names = person.getAllSurname();
			if (names.hasNext())
				surname = names.next();
			names.close();
			patient.setLabel("Patient: (" + (firstname + " " + surname).trim()
					+ ")");
		} else {
			// Without a person the label stays empty and the raw patient ID values are logged to
			// trace the file.
			patient.setLabel("Patient: ()");
			logger.warn("No person for patient: "
					+ Arrays.toString(this.getValue(Patient.PATIENTID)));
		}
		return patient;
	}

	private Person addPerson(URI hint) {
		// Returns null when the tag is unknown, absent or has no values.
		if (this.getValue(hint) == null || this.getValue(hint).length == 0)
			return null;

		// Only the first value of the name attribute is used.
		DicomName name = new DicomName(this.getValue(hint)[0]);
		// The person URI key is surname followed by first name with every character other than
		// ASCII letters, digits and ':' removed; surname "Smith-Jones" and first name "A B" give
		// "dicom:person:SmithJonesAB", so the same name in different files maps to the same
		// person.
		String stripped = this.getStringWithoutSpecialChars(name.getSurName()
				+ name.getFirstName());
		URI uri = this.createUri("person:" + stripped);

		// skip persons without a name
		if (this.isEmptyPerson(uri))
			return null;

		Person person = new Person(this.model, uri, true);
		person.setFirstName(name.getFirstName());
		person.setSurname(name.getSurName());
		person.setPatientOtherNames(name.getMiddleName());
		person.setLabel("Person");
		return person;
	}

	/**
	 * Add physician to the annotation model.
	 * 
	 * @param hint
	 *            the property holding the name of the physician
	 * @return the created physician, or null if there is no named person
	 */
	private Physician addPhysician(URI hint) {
		// Same flow as addOperator, with "_asPhysician" appended to the person URI.
		Person person = this.addPerson(hint);
		if (person == null)
			return null;

		Physician physician = new Physician(model, new URIImpl(person.asURI()
				.toString()
				+ "_asPhysician"), true);
		this.setStringValueForProperty(
				Physician.PHYSICIANIDENTIFICATIONSEQUENCE, physician);
		person.addRole(physician);
		physician.setReferToPerson(person);
		return physician;
	}

	/**
	 * Add informations about the series.
	 * 
	 * @param study
	 *            the study containing the series
	 * @return the created series
	 */
	private final Series addSeries(Study study) {
		// Add the series
		Series series = new Series(model, this.createUri("series:"
				+ this.getIdentifier(this.getValue(Series.SERIESINSTANCEID))), true);
		// The series URI above uses the series instance UID, or the file id when it is missing.
		this.setStringValueForProperty(Series.ANATOMICREGIONMODIFIERSEQUENCE,
				series);
		this.setStringValueForProperty(Series.SERIESINSTANCEID, series);
		this.setStringValueForProperty(Series.SERIESDESCRIPTION, series);
		this.setStringValueForProperty(Series.POSITIONREFERENCEINDICATOR,
				series);
		this.setStringValueForProperty(Series.SOFTWAREVERSION, series);
		this.setStringValueForProperty(Series.ROTATIONDIRECTION, series);
		this.setStringValueForProperty(Series.PROTOCOLNAME, series);
		this.setStringValueForProperty(Series.PATIENTORIENTATION, series);
		this.setStringValueForProperty(Series.PATIENTPOSITION, series);
		this.setStringValueForProperty(Series.MODALITY, series);
		this.setStringValueForProperty(Series.MANUFACTURER, series);
		this.setStringValueForProperty(Series.MANUFACTURERSMODELNAME, series);
		this.setStringValueForProperty(Series.LATERALITY, series);
		this.setStringValueForProperty(Series.INSTITUTIONALDEPARTMENTNAME,
				series);
		this.setStringValueForProperty(Series.INSTITUTIONNAME, series);
		this.setStringValueForProperty(Series.FRAMEOFREFERENCEUID, series);
		this.setStringValueForProperty(Series.FILTERTYPE, series);
		this.setStringValueForProperty(Series.EXPOSEDAREA, series);
		this.setStringValueForProperty(Series.DEVICESERIALNUMBER, series);
		this.setStringValueForProperty(Series.CONVOLUTIONKERNEL, series);
		this.setStringValueForProperty(Series.COMMENTSONRADIATIONDOSE, series);
		this.setStringValueForProperty(Series.CINERATE, series);
		this.setStringValueForProperty(Series.BODYPARTEXAMINED, series);
		this.setStringValueForProperty(Series.ANATOMICREGIONSEQUENCE, series);
		this.setStringValueForProperty(Series.ANATOMICSTRUCTURESPACEORREGION,
				series);
		this.setStringValueForProperty(Series.INSTITUTIONADDRESS, series);
		this.setDICOMDateValueForProperty(Series.DATEOFLASTCALIBRATION, series);
		this.setDICOMDateValueForProperty(Series.SERIESDATE, series);
		this.setDICOMTimeValueForProperty(Series.TIMEOFLASTCALIBRATION, series);
		this.setDICOMTimeValueForProperty(Series.SERIESTIME, series);
		// Series numbers and dose values use the integer setter, so fractional inputs are
		// truncated.
		this.setIntValueForProperty(Series.SERIESNUMBER, series);
		this.setIntValueForProperty(Series.XRAYTUBECURRENT, series);
		this.setIntValueForProperty(Series.TOTALNUMBEROFEXPOSURES, series);
		this.setIntValueForProperty(Series.TOTALTIMEOFFLUOROSCOPY, series);
		this.setIntValueForProperty(Series.RECOMMENDEDDISPLAYFRAME, series);
		this.setIntValueForProperty(Series.RECONSTRUCTIONDIAMETER, series);
		this.setIntValueForProperty(Series.FRAMETIME, series);
		this.setIntValueForProperty(Series.EXPOSURE, series);
		this.setIntValueForProperty(Series.EXPOSURETIME, series);
		this.setIntValueForProperty(Series.AVGENTRANCEDOSE, series);
		this.setFloatValueForProperty(Series.GANTRYDETECTORTILT, series);
		this.setFloatValueForProperty(Series.TABLEHEIGHT, series);
		this.setFloatValueForProperty(Series.KVP, series);
		this.setFloatValueForProperty(Series.IMAGEAREADOSEPRODUCT, series);
		this.setIntValueForProperty(Series.GENERATORPOWER, series);
		this.setFloatValueForProperty(Series.FOCALSPOT, series);
		this.setFloatValueForProperty(Series.ENTRANCEDOSE, series);
		this.setFloatValueForProperty(Series.DISTANCESOURCETODETECTOR, series);
		this.setFloatValueForProperty(Series.DISTANCESOURCETOENTRANCE, series);
		this.setFloatValueForProperty(Series.DISTANCESOURCETOPATIENT, series);
		this.setFloatValueForProperty(Series.DATACOLLECTIONDIAMETER, series);

		// add the persons
		Physician physician = this.addPhysician(Series.PERFORMINGPHYSICIAN);
		// Performing physician and operator are attached only when their name tags yield a named
		// person.
		if (physician != null)
			series.setPerformingPhysician(physician);

		Operator operator = this.addOperator(Series.PERFORMINGOPERATOR);
		if (operator != null) {
			series.setPerformingOperator(operator);
			this.setStringValueForProperty(
					Operator.OPERATORIDENTIFICATIONSEQUENCE, operator);
		}

		series.setLabel("Medical Series");
		return series;
	}

	/**
	 * Add informations about the study.
	 * 
	 * @param patient
	 *            the patient participating in the study
	 * @return the created study
	 */
	public Study addStudy(Patient patient) {
		// Add the study
		Study study = new Study(model, this.createUri("study:"
				+ this.getIdentifier(this.getValue(Study.STUDYINSTANCEID))), true);

		// The study URI above uses the study instance UID, or the file id when it is missing.
		this.setStringValueForProperty(Study.STUDYINSTANCEID, study);
		this.setStringValueForProperty(Study.STUDYID, study);
		this.setStringValueForProperty(Study.ADMISSIONID, study);
		this.setStringValueForProperty(Study.ACCESSIONNUMBER, study);
		this.setStringValueForProperty(Study.ADMITTINGDIAGNOSISDESCRIPTION,
				study);
		this.setStringValueForProperty(Study.REQUESTEDPROCEDUREDESCRIPTION,
				study);
		this.setStringValueForProperty(Study.PROCEDURECODESEQUENCE, study);
		this.setStringValueForProperty(
				Study.REASONFORREQUESTEDPROCEDURECODESEQUENCE, study);
		this.setStringValueForProperty(Study.REFERRINGPHYSICIANSNAME, study);
		this.setStringValueForProperty(Study.REFERRINGPHYSICIANSADDRESS, study);
		this.setStringValueForProperty(
				Study.REFERRINGPHYSICIANSPHONENUMBERS, study);
		this.setStringValueForProperty(Study.STUDYDESCRIPTION, study);
		this.setStringValueForProperty(Study.STATIONNAME, study);
		this.setDICOMDateValueForProperty(Study.ADMITTINGDATE, study);
		this.setDICOMDateValueForProperty(Study.STUDYDATE, study);
		this.setDICOMTimeValueForProperty(Study.ADMITTINGTIME, study);
		this.setDICOMTimeValueForProperty(Study.STUDYTIME, study);
		this.setIntValueForProperty(Study.SIZE, study);
		this.setFloatValueForProperty(Study.WEIGHT, study);

		// add the real age of the person

		String[] ages = this.getValue(Study.AGE);
		// Only an age of three digits and one letter, such as "045Y", is handed to the converter;
		// other forms are skipped, not logged.
		if (ages != null && ages.length > 0
				&& ages[0].matches("[0-9][0-9][0-9][A-Za-z]")) {
			// The converter's result is parsed as an int before it is stored.
			study.setAge(Integer.parseInt(ageConverter.convert(ages[0])));
		}
		study.setLabel("Medical Study");
		return study;
	}

	/**
	 * Chooses the point class by value count: 4 gives Point4D, 3 Point3D, 2 Point2D, and 1 a
	 * Point2D with only x; any other count, or an unparsable value, gives a plain Coordinate and a
	 * log entry, so only null input returns null.
	 */
	protected final Coordinate createCoordinate(URI uri, String[] values) {
		Coordinate coord = null;

		if (values == null)
			return null;

		try {
			if (values.length == 4) {
				coord = new Point4D(model, uri, true);
				coord.setXcoordinate(Float.parseFloat(values[0]));
				coord.setYcoordinate(Float.parseFloat(values[1]));
				coord.setZcoordinate(Float.parseFloat(values[2]));
				coord.setTcoordinate(Float.parseFloat(values[3]));
			} else if (values.length == 3) {
				coord = new Point3D(model, uri, true);
				coord.setXcoordinate(Float.parseFloat(values[0]));
				coord.setYcoordinate(Float.parseFloat(values[1]));
				coord.setZcoordinate(Float.parseFloat(values[2]));
			} else if (values.length == 2) {
				coord = new Point2D(model, uri, true);
				coord.setXcoordinate(Float.parseFloat(values[0]));
				coord.setYcoordinate(Float.parseFloat(values[1]));
			} else if (values.length == 1) {
				coord = new Point2D(model, uri, true);
				coord.setXcoordinate(Float.parseFloat(values[0]));
			} else {
				logger
						.error("Unrecognizable amount of coordinates for point, value length: "
								+ values.length);
				coord = new Coordinate(model, uri, true);
			}
			return coord;
		} catch (NumberFormatException e) {
			logger.warn(this.id.toString() + ": could not create point", e);
			return new Coordinate(model, uri, true);
		} catch (ArrayIndexOutOfBoundsException e) {
			logger.warn(this.id.toString() + ": could not create point", e);
			return new Coordinate(model, uri, true);
		}
	}

	/**
	 * All resources minted here share the "dicom:" prefix, e.g. "study:1.2" becomes
	 * "dicom:study:1.2".
	 */
	private final URI createUri(String shortUri) {
		return new URIImpl("dicom:" + shortUri);
	}

	@Override
	public void extract(URI id, InputStream in, Charset charset,
			String mimeType, RDFContainer result) throws ExtractorException {
		// The id is stored first because getIdentifier, the log messages and the image reference
		// read it.
		this.id = id;
		properties = new HashSet<URI>();
		logger.debug(this.id.toString() + ": extracting infomations");
		// The type is added before the flag check, so it is present even in image-only mode and
		// when the header cannot be read.
		result.add(RDF.type, NEXIF.Photo);

		// only image extraction meta data set, stop here
		if (DICOMFileExtractor.onlyImageMetaData)
			return;

		// Reloaded per call; getValue treats any property missing from this map as an absent tag.
		this.medicoDICOMTags = MEDICO.getDICOMTags();

		// initialize converters
		ageConverter = new DicomAge2XsdInt();
		dateConverter = new DicomDate2XsdDate();
		timeConverter = new DicomTime2XsdTime();
		dateTimeConverter = new DicomDateTime2XsdDateTime();

		// read header
		DicomInputStream dis;
		try {
			dis = new DicomInputStream(in);
		} catch (IOException e) {
			logger.error("Error during reading the dicom", e);
			// Read failures are logged and end extraction without an exception, leaving only the
			// rdf:type in the result.
			return;
		}

		// initialize Attribute list from InputStream
		try {
			dis.setReadingMetaHeader();
			// The attribute list is only replaced after the stream opens, so helpers must not run
			// when this step fails.
			al = new AttributeList();
			al.read(dis);
		} catch (IOException e) {
			logger.error("Error during reading the metadata", e);
			return;
		} catch (DicomException e) {
			logger.error("Error during reading the metadata", e);
			return;
		} catch (NullPointerException e) {
			logger.error("Error during reading the metadata", e);
			return;
		}

		// add the medico specific file RDF extraction
		model = result.getModel();

		// Create the patient
		Patient patient = this.addPatient();

		// Create the study
		Study study = this.addStudy(patient);

		// add the series
		Series series = this.addSeries(study);

		// add the image
		DicomImage image = this.addImage(series);

		// generate connections
		patient.addParticipatesStudies(study);
		// Each link is written in both directions so the graph can be walked either way between
		// patient, study, series and image.
		study.addParticipatingPatient(patient);
		study.addContainsSeries(series);
		series.addContainedInStudy(study);
		series.addContainsImage(image);
		image.addContainedInSeries(series);
	}

	/**
	 * Generate the pixel spacing from two distance values
	 * 
	 * @param uri
	 *            the uri of the pixel spacing
	 * @param values
	 *            the x and y distances
	 * @return the pixel spacing, or null if there are no values
	 */
	protected PixelSpacing getPixelSpacing(URI uri, String[] values) {
		// The resource is created before parsing, so on failure a PixelSpacing is still returned
		// with whatever was set; for values {"0.5"} x becomes 0.5, reading index 1 throws, and the
		// result has no y.
		PixelSpacing point = null;

		if (values == null)
			return null;
		point = new PixelSpacing(model, uri, true);
		try {
			point.setXDistance(Float.parseFloat(values[0]));
			point.setYDistance(Float.parseFloat(values[1]));

			return point;
		} catch (NumberFormatException e) {
			logger.warn(this.id.toString()
					+ ": could not create 2D point for value length "
					+ "\"" + values.length + "\"");
		} catch (NullPointerException e) {
			logger.warn(this.id.toString()
					+ ": could not create 2D point for value length "
					+ "\"" + values.length + "\"");
		} catch (ArrayIndexOutOfBoundsException e) {
			logger.warn(this.id.toString()
					+ ": could not create 2D point for value length "
					+ "\"" + values.length + "\"");
		}
		return point;

	}

	/**
	 * @param values
	 *            the values of an identifying tag
	 * @return the first value, or the id of the file where there is none, so that the
	 *         resources of different files are not merged
	 */
	protected String getIdentifier(String[] values) {
		// An empty first value counts as missing, so "" also falls back to the file id.
		if (values == null || values.length == 0 || values[0].equals(""))
			return this.id.toString();
		return values[0];
	}

	private final String getStringWithoutSpecialChars(String string) {
		// Keeps only ASCII letters, digits and colons, so spaces, carets, accents and punctuation
		// all vanish.
		return string.replaceAll("[^A-Za-z0-9:]", "");
	}

	/**
	 * Read the values of the dicom tag mapped to the property.
	 * 
	 * @param uri
	 *            the property
	 * @return the values, or null if the tag is unknown or absent
	 */
	private String[] getValue(URI uri) {
		String tag;
		int group;
		int element;
		String[] splittedTag;
		Attribute attribute;

		// Recorded before the lookup, so failed lookups are recorded too.
		this.properties.add(uri);
		// just catch all exceptions here, could be that we do
		// not know a tag
		try {
			tag = medicoDICOMTags.get(uri);
			// The mapping holds hex numbers; for example "0018,0050" parses to group 24 and
			// element 80.
			splittedTag = tag.split(",");
			group = Integer.parseInt(splittedTag[0], 16);
			element = Integer.parseInt(splittedTag[1], 16);
			// A tag the file does not contain yields null from the list.
			attribute = al.get(new AttributeTag(group, element));

			if (attribute == null)
				return null;
			// Multi-valued attributes come back as separate strings, which is why every setter
			// loops over the array.
			return attribute.getStringValues();
		} catch (Exception e) {
			return null;
		}
	}

	private boolean isEmptyPerson(URI uri) {
		if (uri.toString().equals("dicom:person:"))
			return true;
		return false;
	}

	/**
	 * @param property
	 *            the property to write the values to
	 * @param ontologyObject
	 *            the object receiving the values
	 */
	private void setDICOMDateTimeValueForProperty(URI property,
			Thing ontologyObject) {

		// Each value is converted and then read back before the next conversion, since the
		// converter holds only its last result.
		String[] times = this.getValue(property);

		if (times != null) {
			for (String time : times) {
				dateTimeConverter.convert(time);
				this.setValueForProperty(property, ontologyObject,
						dateTimeConverter.getJavaCalendar());
			}
		}
	}

	/**
	 * Add the date in the dicom units to the model.
	 * 
	 * @param property
	 *            the property to write the values to
	 * @param ontologyObject
	 *            the object receiving the values
	 */
	private void setDICOMDateValueForProperty(URI property, Thing ontologyObject) {

		// Absent tags add nothing; every present value adds its own Calendar.
		String[] dates = this.getValue(property);

		// no values to add
		if (dates == null)
			return;

		for (String date : dates) {
			dateConverter.convert(date);
			this.setValueForProperty(property, ontologyObject, dateConverter
					.getJavaCalendar());
		}
	}

	/**
	 * Add the time in the dicom units to the model.
	 * 
	 * @param property
	 *            the property to write the values to
	 * @param ontologyObject
	 *            the object receiving the values
	 */
	private void setDICOMTimeValueForProperty(URI property, Thing ontologyObject) {

		// Same per-value convert-then-read order as the date setter, using the time converter.
		String[] times = this.getValue(property);

		// no values to add
		if (times == null)
			return;

		// add values to the model
		for (String time : times) {
			timeConverter.convert(time);
			this.setValueForProperty(property, ontologyObject, timeConverter
					.getJavaCalendar());
		}
	}

	/**
	 * Add the information with the float representation in the Dicom record
	 * to the semantic model
	 * 
	 * @param property
	 *            the property to write the values to
	 * @param ontologyObject
	 *            the object receiving the values
	 */
	private void setFloatValueForProperty(URI property, Thing ontologyObject) {

		// Each value is parsed separately; an unparsable one is logged with the property's
		// fragment and skipped while the others are still written.
		String[] values = this.getValue(property);

		if (values != null) {
			for (String value : values) {
				try {
					Float newValue = Float.parseFloat(value);
					this.setValueForProperty(property, ontologyObject,
							newValue);
				} catch (NumberFormatException e) {
					logger.warn(this.id.toString() + ": could not cast "
							+ value + " to float" + ", property: "
							+ property.asJavaURI().getFragment());
				}
			}
		}
	}

	/**
	 * Add the information to the semantic model which are numbers and mapped to
	 * an integer in OWL.
	 * 
	 * @param property
	 *            the property to write the values to
	 * @param ontologyObject
	 *            the object receiving the values
	 */
	private void setIntValueForProperty(URI property, Thing ontologyObject) {

		// Parsing through Float accepts decimals and truncates toward zero, e.g. "3.9" gives 3 and
		// "-2.5" gives -2; values beyond the int range saturate at Integer.MAX_VALUE or MIN_VALUE
		// under Java's narrowing rules.
		String[] numbers = this.getValue(property);

		if (numbers != null) {
			for (String number : numbers) {
				try {
					Float newNumber = Float.parseFloat(number);
					this.setValueForProperty(property, ontologyObject,
							Integer.valueOf(newNumber.intValue()));
				} catch (NumberFormatException e) {
					logger.warn(this.id.toString() + ": could not cast "
							+ number + " to int" + ", property: "
							+ property.asJavaURI().getFragment());
				}
			}
		}
	}

	private final void setMatrixForProperty(String name, URI property,
			Thing ontologyObject) {
		// The matrix URI is the owner's URI plus ":" and the name, so each owner gets one matrix
		// per name.
		URI uri = new URIImpl(ontologyObject.asURI().toString() + ":" + name);
		DICOMMatrix matrix;
		String[] values = this.getValue(property);

		if (values == null)
			return;

		matrix = new DICOMMatrix(model, uri, true);

		// fill the matrix row by row
		try {
			// The first six values fill XX, XY, XZ, YX, YY, YZ in order; further values are
			// ignored.
			matrix.setXXcoordinate(Float.parseFloat(values[0]));
			matrix.setXYcoordinate(Float.parseFloat(values[1]));
			matrix.setXZcoordinate(Float.parseFloat(values[2]));
			matrix.setYXcoordinate(Float.parseFloat(values[3]));
			matrix.setYYcoordinate(Float.parseFloat(values[4]));
			matrix.setYZcoordinate(Float.parseFloat(values[5]));
			this.setValueForProperty(property, ontologyObject, matrix);
		} catch (NumberFormatException e) {
			logger
					.warn(this.id.toString()
							+ ": could not create Image Orientation Matrix for value count "
							+ "\"" + values.length + "\"");
			// On a parse failure or too few values the matrix is still attached, holding only the
			// fields set before the failure; with five values YZ stays unset.
			this.setValueForProperty(property, ontologyObject, matrix);
		} catch (ArrayIndexOutOfBoundsException e) {
			logger
					.warn(this.id.toString()
							+ ": could not create Image Orientation Matrix for value count "
							+ "\"" + values.length + "\"");
			this.setValueForProperty(property, ontologyObject, matrix);
		}
	}

	/**
	 * Add the information of a dicom record as a xsd:string to the rdf model.
	 * Only if values are present, empty dicom records will be dismissed.
	 * 
	 * @param property
	 *            the property to write the values to
	 * @param ontologyObject
	 *            the object receiving the values
	 */
	private void setStringValueForProperty(URI property, Thing ontologyObject) {
		String[] values = this.getValue(property);

		if (values == null)
			return;

		// Each value of a multi-valued tag is added as its own string, with no conversion.
		for (String value : values) {
			this.setValueForProperty(property, ontologyObject, value);
		}
	}

	protected void setValueForProperty(URI property, Thing ontologyObject,
			Object value) {
		// The adder name comes from the property URI's fragment with its first letter capitalised;
		// fragment "sliceThickness" gives "addSliceThickness".
		String fragment = property.asJavaURI().getFragment();

		fragment = Character.toUpperCase(fragment.charAt(0))
				+ fragment.substring(1);
		fragment = "add" + fragment;

		try {
			Method m = null;
			// Lookup starts at the value's exact class and walks up superclasses, e.g. Float, then
			// Number, then Object; interfaces are not tried, and getMethod finds only public
			// methods.
			Class<?> clazz = value.getClass();

			// search the method for the input parameter and all the super
			// classes
			while (m == null || clazz == null) {
				try {
					m = ontologyObject.getClass().getMethod(fragment, clazz);
				} catch (NoSuchMethodException e) {
					// When the search passes Object the superclass is null and
					// NoSuchMethodException ends the loop.
					clazz = clazz.getSuperclass();
					if (clazz == null)
						throw new NoSuchMethodException();
				}
			}

			if (m != null)
				m.invoke(ontologyObject, value);
			else
				throw new NoSuchMethodException();

		} catch (SecurityException e) {
			// Every reflection failure is logged and swallowed, so one unwritable property does
			// not stop the rest of the extraction.
			logger.error("No access to the method: " + fragment + " in class: "
					+ ontologyObject.getClass().getName(), e);
			return;
		} catch (NoSuchMethodException e) {
			logger.error("Could not find method: " + fragment + " in class: "
					+ ontologyObject.getClass().getName()
					+ " with parameters: " + value.getClass().getName(), e);
			return;
		} catch (IllegalArgumentException e) {
			logger.error("Wrong parameter for method " + fragment
					+ " in class: " + ontologyObject.getClass().getName()
					+ " with parameters: " + value.getClass().getName(), e);
			return;
		} catch (IllegalAccessException e) {
			logger.error("Illegal access for method " + fragment
					+ " in class: " + ontologyObject.getClass().getName()
					+ " with parameters: " + value.getClass().getName(), e);
			return;
		} catch (InvocationTargetException e) {
			// Wraps any exception thrown inside the adder itself.
			logger.error("Invocation target exception for method " + fragment
					+ " in class: " + ontologyObject.getClass().getName()
					+ " with parameters: " + value.getClass().getName(), e);
			return;
		}
	}
}
