package dfki.km.medico.aperture.mhd;

import dfki.km.medico.aperture.dicom.DICOMFileExtractor;
import dfki.km.medico.aperture.dicom.DicomName;
import dfki.km.medico.dataTypeConverter.dicomDate2XsdDate.DicomDate2XsdDate;
import dfki.km.medico.dataTypeConverter.dicomDateTime2XsdDateTime.DicomDateTime2XsdDateTime;
import dfki.km.medico.dataTypeConverter.dicomTime2XsdTime.DicomTime2XsdTime;
import dfki.km.medico.tsa.generated.unified.Coordinate;
import dfki.km.medico.tsa.generated.unified.DICOMMatrix;
import dfki.km.medico.tsa.generated.unified.MHDFile;
import dfki.km.medico.tsa.generated.unified.Patient;
import dfki.km.medico.tsa.generated.unified.Person;
import dfki.km.medico.tsa.generated.unified.PixelSpacing;
import dfki.km.medico.tsa.generated.unified.Series;
import dfki.km.medico.tsa.generated.unified.Study;
import dfki.km.medico.tsa.generated.unified.Thing;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.apache.log4j.Logger;
import org.ontoware.rdf2go.model.node.URI;
import org.ontoware.rdf2go.model.node.impl.URIImpl;
import org.semanticdesktop.aperture.extractor.Extractor;
import org.semanticdesktop.aperture.rdf.RDFContainer;

/**
 * Extracts mhd-files and writes their properties into the model. Values such
 * as the number of slices or the voxel spacing are not written as
 * ontology-constants but cut out of the mhd and written directly.
 */
public class MHDFileExtractor extends DICOMFileExtractor implements Extractor {

    /* the logger to use for any log-information created by this class */
    private static Logger logger = Logger.getLogger(MHDFileExtractor.class);

    /* converse the parsed mhd-keys into ontology properties */
    private static Map<String, URI> keywordsToProperties;

    /* all mhd-keys which have been read so far */
    private Set<String> checkSet;

    /* poperties as-is from mhd-file */
    private Properties mhdProperties;

    /**
     * getValue adds only keys that exist to checkSet, so equal sizes mean every key was read.
     * Otherwise this logs each key that no setter consumed.
     */
    private void checkMHDProperties() {
        if (checkSet.size() == mhdProperties.size())
            return;
        logger.info("MHD Properties are not empty. These are left: ");
        for (Map.Entry<Object, Object> check : mhdProperties.entrySet()) {
            if (!checkSet.contains(check.getKey().toString()))
                logger.warn("Key " + check + " is left");
        }

    }

    /**
     * createUri("study:1.2.3") gives "dicom:study:1.2.3".
     */
    private final URI createUri(String id) {
        return new URIImpl("dicom:" + id);
    }

    @Override
    public void extract(URI id, InputStream in, Charset charset,
            String mimeType, RDFContainer result) {
        // Reset per call so the leftover check counts only keys read in this extraction. The
        // per-call fields mean one instance handles one extraction at a time.
        checkSet = new HashSet<String>();

        // The mapping is static and is loaded only on the first call.
        initKeywordsToProperties();

        mhdProperties = new Properties();

        timeConverter = new DicomTime2XsdTime();
        dateTimeConverter = new DicomDateTime2XsdDateTime();
        dateConverter = new DicomDate2XsdDate();

        // Kept for the warning messages written by the setters.
        this.id = id;

        // The bytes are decoded with the charset argument, or the platform default without one.
        BufferedReader reader = new BufferedReader(new InputStreamReader(in,
                charset != null ? charset : Charset.defaultCharset()));

        StringBuilder sb = new StringBuilder();
        String line = null;

        try {
            // Doubling backslashes keeps "0.5\0.7" as written through Properties.load. It also
            // stops a line that ends in a backslash from being joined to the next line.
            while ((line = reader.readLine()) != null) {

                if (line.trim().equals(""))
                    continue;

                // escape backslashes so Properties.load keeps them
                sb.append(line.replace("\\", "\\\\") + "\n");

            }
        } catch (IOException e) {
            // On a read error nothing is written to result.
            logger.error("File could not be read " + id.toString(), e);
            return;
        } finally {
            try {
                // Closing the BufferedReader also closes the wrapped input stream.
                reader.close();
            } catch (IOException e) {
                // ignore, its perhaps already closed
            }
        }

        StringReader stringReader = new StringReader(sb.toString());

        try {
            // Properties.load ends a key at '=', ':' or whitespace. "NDims = 3" becomes key NDims
            // with value "3". Lines starting with '#' or '!' are skipped.
            mhdProperties.load(stringReader);
        } catch (IOException e) {
            logger.error("Could not load the properties", e);
            return;
        } finally {
            try {
                reader.close();
            } catch (IOException e) {
                // ignore, its perhaps already closed
            }
        }

        // Every setter below writes into this model, so it must be set before any resource is
        // created.
        model = result.getModel();

        // start modelling

        // ------------------------------
        // ----- Mhd-File
        // ------------------------------

        MHDFile file = new MHDFile(model, new URIImpl("mhd:"
                + id.toString()), true);

        // -------------------------------
        // ----- Patient
        // ------------------------------

        String[] values = getValue("DCM_PatientsName");

        DicomName dicomName = null;

        // With no name, all parts are empty and the file's id names the person.
        if (values != null && values.length > 0) {
            dicomName = new DicomName(values[0]);
        } else {
            dicomName = new DicomName("");
        }

        // The person URI comes only from the stripped surname plus first name. "Doe^John" maps to
        // "dicom:person:DoeJohn", so equal names in different files share one person. Without a
        // name the file's id stands in, so nameless persons of different files stay apart.
        Person person = new Person(
                model,
                createUri("person:"
                        + getIdentifier(new String[] { getStringWithoutSpecialChars(
                                dicomName.getSurName() + dicomName.getFirstName()) })), true);
        person.setFirstName(dicomName.getFirstName());
        person.setSurname(dicomName.getSurName());
        setStringValueForProperty("DCM_PatientsSex", person);

        // Where DCM_PatientID, DCM_StudyInstanceUID or DCM_SeriesInstanceUID is absent, the file's
        // id stands in for it.
        Patient patient = new Patient(model,
                createUri("patient:" + getIdentifier(getValue("DCM_PatientID"))), true);
        setStringValueForProperty("DCM_PatientID", patient);

        // The link is set in both directions so that each resource points at the other. A person
        // keeps the roles of earlier files.
        patient.setReferToPerson(person);
        person.addRole(patient);

        // -------------------------------
        // ----- Study
        // ------------------------------

        Study study = new Study(model,
                createUri("study:" + getIdentifier(getValue("DCM_StudyInstanceUID"))), true);
        setStringValueForProperty("DCM_StudyInstanceUID", study);
        setStringValueForProperty("DCM_StudyDescription", study);
        setStringValueForProperty("DCM_AccessionNumber", study);
        setStringValueForProperty("DCM_StudyID", study);
        setStringValueForProperty("DCM_RequestedProcedureDescription", study);
        setDICOMDateValueForProperty("DCM_StudyDate", study);
        setDICOMTimeValueForProperty("DCM_StudyTime", study);

        // --------------------------------
        // ---- Series
        // --------------------------------

        Series series = new Series(model,
                createUri("series:" + getIdentifier(getValue("DCM_SeriesInstanceUID"))),
                true);

        setStringValueForProperty("DCM_SeriesInstanceUID", series);
        setStringValueForProperty("DCM_Modality", series);
        setStringValueForProperty("DCM_ProtocolName", series);
        setStringValueForProperty("DCM_PatientPosition", series);
        setStringValueForProperty("DCM_SeriesDescription", series);
        setStringValueForProperty("DCM_FrameOfReferenceUID", series);
        setStringValueForProperty("DCM_ConvolutionKernel", series);

        // Integers are parsed through float, so "200.7" is stored as 200.
        setIntValueForProperty("DCM_XRayTubeCurrent", series);
        setStringValueForProperty("DCM_BodyPartExamined", series);
        setStringValueForProperty("DCM_ManufacturersModelName", series);
        setStringValueForProperty("DCM_Manufacturer", series);
        setStringValueForProperty("DCM_InstitutionName", series);
        setStringValueForProperty("DCM_InstitutionAddress", series);
        setStringValueForProperty("DCM_PatientPosition", series);
        setStringValueForProperty("DCM_SeriesDescription", series);

        setFloatValueForProperty("DCM_KVP", series);
        setIntValueForProperty("DCM_SeriesNumber", series);

        setDICOMTimeValueForProperty("DCM_SeriesTime", series);
        setDICOMDateValueForProperty("DCM_SeriesDate", series);

        // -----------
        // ---------
        // ----- Relationen
        // -------
        // ------------

        // Relationen Patient->Study
        patient.addParticipatesStudies(study);

        // Relationen Study->Patient
        study.addParticipatingPatient(patient);

        // Relationen Series->Study
        series.addContainedInStudy(study);

        // Relationen Study->Series
        study.addContainsSeries(series);

        // --------------------------------
        // ---- MHD
        // -------------------------------

        setStringValueForProperty("ObjectType", file);
        setIntValueForProperty("NDims", file);
        // The value is split only on backslashes, so "512 512 120" stays one string.
        setStringValueForProperty("DimSize", file);
        setStringValueForProperty("ElementSpacing", file);
        setStringValueForProperty("Offset", file);
        setStringValueForProperty("TransformMatrix", file);
        setStringValueForProperty("CenterOfRotation", file);
        setStringValueForProperty("AnatomicalOrientation", file);
        setStringValueForProperty("ElementType", file);
        setStringValueForProperty("ElementDataFile", file);
        setStringValueForProperty("InterceptSlope", file);
        setStringValueForProperty("IntensityRange", file);
        setStringValueForProperty("ObjectType", file);

        setStringValueForProperty("DCM_WindowWidth", file);
        setStringValueForProperty("DCM_ImageType", file);
        setStringValueForProperty("DCM_PhotometricInterpretation", file);
        setStringValueForProperty("DCM_RescaleType", file);
        setStringValueForProperty("DCM_MRAcquisitionType", file);
        setFloatValueForProperty("DCM_RepetitionTime", file);
        setStringValueForProperty("DCM_ScanOptions", file);
        setStringValueForProperty("DCM_ScanningSequence", file);
        setStringValueForProperty("DCM_SequenceName", file);
        setStringValueForProperty("DCM_InPlanePhaseEncodingDirection", file);

        // Boolean.parseBoolean gives true only for "true" in any case. "True" is true, while "1"
        // or "yes" is false.
        setBooleanValueForProperty("BinaryData", file);
        setBooleanValueForProperty("BinaryDataByteOrderMSB", file);
        setBooleanValueForProperty("CompressedData", file);

        setFloatValueForProperty("CardiacPhase", file);
        setFloatValueForProperty("DCM_SliceThickness", file);
        setFloatValueForProperty("DCM_MagneticFieldStrength", file);
        setFloatValueForProperty("DCM_FlipAngle", file);
        setFloatValueForProperty("DCM_SpacingBetweenSlices", file);
        setFloatValueForProperty("DCM_ContrastBolusTotalDose", file);
        setFloatValueForProperty("DCM_ContrastFlowDuration", file);
        setFloatValueForProperty("DCM_ContrastFlowRate", file);

        // intValue truncates toward zero, so "-1024.5" becomes -1024.
        setIntValueForProperty("DCM_RescaleIntercept", file);
        setFloatValueForProperty("DCM_RescaleSlope", file);
        setFloatValueForProperty("DCM_EchoTime", file);
        setIntValueForProperty("DCM_NumberOfAverages", file);
        setIntValueForProperty("DCM_ContrastBolusVolume", file);
        setIntValueForProperty("DCM_AcquisitionNumber", file);

        setDICOMDateValueForProperty("DCM_AcquisitionDate", file);
        setDICOMTimeValueForProperty("DCM_AcquisitionTime", file);
        setDICOMDateTimeValueForProperty("DCM_AcquisitionDateTime", file);

        setDICOMTimeValueForProperty("DCM_ContentTime", file);
        setDICOMDateValueForProperty("DCM_ContentDate", file);

        // The file links to series, study and patient directly, not only through the series.
        file.setContainsSeries(series);
        file.setContainsStudy(study);
        file.setContainsPatient(patient);

        // This writes a DICOMMatrix resource instead of a plain value.
        setMatrixForProperty("ImageOrientationPatient",
                "DCM_ImageOrientationPatient", file);
        // The superclass builds the spacing. A null result means no spacing is attached.
        PixelSpacing ps = super.getPixelSpacing(new URIImpl(file.asURI()
                .toString() + ":PixelSpacing"), getValue("DCM_PixelSpacing"));
        if (ps != null)
            file.addPixelSpacing(ps);

        // A null coordinate means nothing is attached.
        Coordinate coord = createCoordinate(new URIImpl(file.asURI().toString()
                + ":" + "ImagePositionPatient"),
                getValue("DCM_ImagePositionPatient"));
        if (coord != null) {
            file.addImagePositionPatient(coord);
        }

        coord = createCoordinate(
                new URIImpl(file.asURI().toString() + ":" + "WindowCenter"),
                getValue("DCM_WindowCenter"));
        if (coord != null) {
            file.addWindowCenter(coord);
        }

        // This must run last, after every getValue call, or keys read later would be reported as
        // left over.
        checkMHDProperties();
    }

    /**
     * Only letters, digits and ':' are kept, so "O'Brien Jr." becomes "OBrienJr".
     */
    private final String getStringWithoutSpecialChars(String str) {
        return str.replaceAll("[^A-Za-z0-9:]", "");
    }

    /**
     * Get the corresponding Value to the given Key
     * 
     * @param key
     *            DICOM-Tag e.g. DCM_PatientsName
     * @return the backslash-separated values of the key, or null if the key
     *         is not available
     */
    public String[] getValue(String key) {

        // Returns null for a null, empty or absent key, and callers treat null as "not set".
        if (key == null || key.equals("") || !mhdProperties.containsKey(key)
                || mhdProperties.getProperty(key) == null)
            return null;
        
        String value = mhdProperties.getProperty(key).trim();
        // The key counts as consumed even if the later parse fails.
        checkSet.add(key);

        // all elements are seperated by \\
        return value.split("\\\\");
    }

    /**
     * Each backslash-separated value is added as a separate statement.
     */
    private void setBooleanValueForProperty(String key, Thing ontologyObject) {
        URI property = keywordsToProperties.get(key);
        String[] values = getValue(key);
        if (values != null) {
            for (String value : values) {
                try {
                    Boolean b = Boolean.parseBoolean(value);
                    setValueForProperty(property, ontologyObject, b);
                } catch (NumberFormatException e) {
                    logger.warn(id.toString() + ": could not cast " + value
                            + " to float, property: "
                            + property.asJavaURI().getFragment());
                }
            }
        }
    }

    /**
     * Sets the date time for a given key
     * 
     * @param key
     *            key for the mhd File
     * @param ontologyObject
     *            the MeDICO-Object, which gets the value assigned to the
     *            property mapped to the key
     */
    private void setDICOMDateTimeValueForProperty(String key,
            Thing ontologyObject) {
        // The property is null when the key is missing from the mapping file.
        URI property = keywordsToProperties.get(key);
        String[] values = getValue(key);

        if (values != null) {
            for (String value : values) {
                // The converter keeps state: convert must run before getJavaCalendar reads the
                // result.
                dateTimeConverter.convert(value);
                setValueForProperty(property, ontologyObject,
                        dateTimeConverter.getJavaCalendar());
            }
        }

    }

    /**
     * Sets the date for a given key
     * 
     * @param key
     *            key for the mhd File
     * @param ontologyObject
     *            the MeDICO-Object, which gets the value assigned to the
     *            property mapped to the key
     */
    private void setDICOMDateValueForProperty(String key, Thing ontologyObject) {
        URI property = keywordsToProperties.get(key);
        String[] values = getValue(key);

        if (values != null) {
            for (String value : values) {
                dateConverter.convert(value);
                setValueForProperty(property, ontologyObject,
                        dateConverter.getJavaCalendar());
            }
        }

    }

    /**
     * Sets the time for a given keyword to the mapped property for an
     * {@link Thing};
     * 
     * @param key
     *            the keyword of the mhd-file
     * @param ontologyObject
     *            the {@link Thing}
     */
    private void setDICOMTimeValueForProperty(String key, Thing ontologyObject) {
        URI property = keywordsToProperties.get(key);
        String[] values = getValue(key);

        if (values != null) {
            for (String value : values) {
                timeConverter.convert(value);
                setValueForProperty(property, ontologyObject,
                        timeConverter.getJavaCalendar());
            }
        }

    }

    /**
     * Search for the corresponding key and use it if available. The value will
     * assigned to the current ontology-object and gets his property
     * 
     * @param key
     *            key for the mhd-file
     * @param ontologyObject
     *            the ontology-object
     */
    private void setFloatValueForProperty(String key, Thing ontologyObject) {
        URI property = keywordsToProperties.get(key);

        String[] values = getValue(key);

        if (values != null) {
            for (String value : values) {
                try {
                    // A bad value is logged and skipped. The remaining values are still processed.
                    Float f = Float.parseFloat(value);
                    setValueForProperty(property, ontologyObject, f);
                } catch (NumberFormatException e) {
                    logger.warn(id.toString() + ": could not cast " + value
                            + " to float, property: "
                            + property.asJavaURI().getFragment());
                }
            }
        }
    }

    /**
     * Search for the corresponding key and use it if available. The value will
     * assigned to the current ontology-object and gets his property
     * 
     * @param key
     *            key for the mhd-file
     * @param ontologyObject
     *            the ontology-object
     */
    private void setIntValueForProperty(String key, Thing ontologyObject) {
        URI property = keywordsToProperties.get(key);
        String[] values = getValue(key);

        if (values != null) {
            for (String value : values) {
                try {
                    // Parsing through float accepts "3.0" as 3.
                    Float f = Float.parseFloat(value);
                    setValueForProperty(property, ontologyObject, Integer.valueOf(
                            f.intValue()));
                } catch (NumberFormatException e) {
                    logger.warn(id.toString() + ": could not cast " + value
                            + " to int, property: "
                            + property.asJavaURI().getFragment());
                }
            }
        }
    }

    /**
     * setz the matrix for the ontology-objects for the given key
     * 
     * @param uriPart
     *            the uri-part to identify the matrix-object
     * @param key
     *            key inside the mhd-file
     * @param ontologyObject
     *            ontology-object
     */
    private final void setMatrixForProperty(String uriPart, String key,
            Thing ontologyObject) {
        // The result has the form "mhd:<id>:ImageOrientationPatient".
        URI matrixUri = new URIImpl(ontologyObject.asURI().toString() + ":"
                + uriPart);

        URI property = keywordsToProperties.get(key);
        String[] values = getValue(key);

        if (values == null)
            return;

        // The matrix is created in the model before parsing, so a partly filled matrix still
        // exists and is attached in the catch blocks below.
        DICOMMatrix matrix = new DICOMMatrix(model, matrixUri, true);

        try {
            // The first six values are read as the X row, then the Y row, for example
            // "1\0\0\0\1\0". Extra values are ignored.
            matrix.setXXcoordinate(Float.parseFloat(values[0]));
            matrix.setXYcoordinate(Float.parseFloat(values[1]));
            matrix.setXZcoordinate(Float.parseFloat(values[2]));

            matrix.setYXcoordinate(Float.parseFloat(values[3]));
            matrix.setYYcoordinate(Float.parseFloat(values[4]));
            matrix.setYZcoordinate(Float.parseFloat(values[5]));

            setValueForProperty(property, ontologyObject, matrix);
        } catch (NumberFormatException e) {
            logger.warn(id.toString()
                    + ": could not create Image Orientation Matrix for value count "
                    + "\"" + values.length + "\"");
            setValueForProperty(property, ontologyObject, matrix);
        } catch (ArrayIndexOutOfBoundsException e) {
            logger.warn(id.toString()
                    + ": could not create Image Orientation Matrix for value count "
                    + "\"" + values.length + "\"");
            setValueForProperty(property, ontologyObject, matrix);
        }
    }

    /**
     * Search for the corresponding key and use it if available. The value will
     * assigned to the current ontology-object and gets his property
     * 
     * @param key
     *            key for the mhd-file
     * @param ontologyObject
     *            the ontology-object
     */
    private void setStringValueForProperty(String key, Thing ontologyObject) {
        URI property = keywordsToProperties.get(key);
        String[] values = getValue(key);

        if (values != null) {
            for (String value : values) {
                // Every split value is written as a separate string.
                super.setValueForProperty(property, ontologyObject, value);
            }
        }
    }

    /**
     * The map is loaded once per JVM from the class path. If loading fails, it stays empty but
     * non-null, so later calls do not retry and every property lookup gives null.
     */
    private static void initKeywordsToProperties() {
        if (keywordsToProperties != null)
            return;

        keywordsToProperties = new HashMap<String, URI>();
        Properties prop = new Properties();

        // The file src/main/resources/config/mhd.properties is on the class path, whatever the
        // working directory.
        try (InputStream stream = MHDFileExtractor.class
                .getResourceAsStream("/config/mhd.properties")) {
            if (stream == null)
                throw new FileNotFoundException("config/mhd.properties");
            prop.load(stream);
        } catch (FileNotFoundException e) {
            logger.error(
                    "Could not find property file config/mhd.properties",
                    e);
        } catch (IOException e) {
            logger.error(
                    "Could not read property file config/mhd.properties",
                    e);
        }

        // Each key is an mhd key, and each value is the property URI text.
        for (Map.Entry<Object, Object> ent : prop.entrySet()) {
            keywordsToProperties.put(ent.getKey().toString(),
                    new URIImpl(ent.getValue().toString()));
        }
    }
}
