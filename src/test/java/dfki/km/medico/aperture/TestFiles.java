/*
 * Writes the DICOM files and MetaImage headers the tests crawl and extract. DICOM arrays alternate
 * keyword and value, with backslashes between several values; writeDicom turns each pair into a
 * PixelMed attribute through put and writes the list with file meta information. MetaImage headers
 * are plain UTF-8 text written by writeText.
 */
package dfki.km.medico.aperture;

import com.pixelmed.dicom.Attribute;
import com.pixelmed.dicom.AttributeFactory;
import com.pixelmed.dicom.AttributeList;
import com.pixelmed.dicom.DicomDictionary;
import com.pixelmed.dicom.FileMetaInformation;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Writes the DICOM files and MetaImage headers that the tests crawl and extract.
 */
public final class TestFiles {

    /**
     * Maps DICOM keywords such as "PatientID" to their tags.
     */
    private static final DicomDictionary DICTIONARY = new DicomDictionary();

    /** a DICOM image with the patient, study, series and image tags the extractor reads */
    public static final String[] DICOM = { "PatientName", "Doe^John^Paul=Yamada^Taro", "PatientID", "P1",
            "PatientSex", "M", "PatientBirthDate", "19700102", "PatientAge", "045Y",
            "StudyInstanceUID", "1.2.3", "SeriesInstanceUID", "1.2.3.4", "InstanceNumber", "7",
            "StudyDate", "20240301", "StudyTime", "103005", "AcquisitionDateTime", "20240301103005+0100",
            "Rows", "512", "Columns", "256", "SliceThickness", "1.5", "KVP", "120",
            "RescaleSlope", "0.5", "PixelSpacing", "0.5\\0.7", "ImagePositionPatient", "1\\2\\3",
            "ImageOrientationPatient", "1\\0\\0\\0\\1\\0", "PerformingPhysicianName", "House^Gregory" };

    /** a MetaImage header with the MetaImage keys and a set of DICOM keys */
    public static final String MHD = "ObjectType = Image\nNDims = 3\nDimSize = 512 512 120\n"
            + "ElementSpacing = 0.5 0.7 1\nBinaryData = True\nCompressedData = False\nCardiacPhase = 0.25\n"
            + "ElementType = MET_SHORT\nElementDataFile = image.raw\n"
            + "DCM_PatientsName = Doe^John\nDCM_PatientID = P2\nDCM_PatientsSex = F\n"
            + "DCM_StudyInstanceUID = 2.3\nDCM_SeriesInstanceUID = 2.3.4\nDCM_StudyDate = 20240302\n"
            + "DCM_SeriesTime = 0815\nDCM_KVP = 100\nDCM_SliceThickness = 2.5\nDCM_PixelSpacing = 0.5\\0.7\n"
            + "DCM_ImageOrientationPatient = 1\\0\\0\\0\\1\\0\nDCM_ImagePositionPatient = 1\\2\\3\n"
            + "DCM_RescaleSlope = 0.5\n";

    /**
     * Only static helpers, so no instances.
     */
    private TestFiles() {
    }

    /**
     * @param keywordsAndValues DICOM keywords, each followed by its value, with backslashes
     *            between several values
     */
    public static File writeDicom(File file, String... keywordsAndValues) throws Exception {
        // Every file gets a fixed SOP class UID and SOP instance UID before the caller's
        // attributes.
        AttributeList list = new AttributeList();
        put(list, "SOPClassUID", "1.2.840.10008.5.1.4.1.1.2");
        put(list, "SOPInstanceUID", "1.2.3.4.5");
        // Steps by two over keyword and value pairs; an array of odd length throws
        // ArrayIndexOutOfBoundsException on its last keyword.
        for (int i = 0; i < keywordsAndValues.length; i += 2) {
            put(list, keywordsAndValues[i], keywordsAndValues[i + 1]);
        }
        // The meta information declares the same transfer syntax that the write call below uses,
        // with "TEST" as the source name.
        FileMetaInformation.addFileMetaInformation(list, "1.2.840.10008.1.2.1", "TEST");
        list.write(file, "1.2.840.10008.1.2.1", true, true);
        return file;
    }

    public static File writeText(File file, String text) throws Exception {
        // Files.write with no options creates the file or truncates an existing one, so a test can
        // rewrite a file in place.
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static void put(AttributeList list, String keyword, String values) throws Exception {
        // AttributeFactory picks the attribute class from the value representation the dictionary
        // holds for the tag.
        Attribute attribute = AttributeFactory.newAttribute(DICTIONARY.getTagFromName(keyword));
        // The regex matches one literal backslash: "0.5\0.7" becomes the two values 0.5 and 0.7,
        // and a value without one stays a single value.
        for (String value : values.split("\\\\")) {
            attribute.addValue(value);
        }
        list.put(attribute);
    }
}
