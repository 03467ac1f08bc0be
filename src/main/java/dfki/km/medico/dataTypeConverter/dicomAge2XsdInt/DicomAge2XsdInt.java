package dfki.km.medico.dataTypeConverter.dicomAge2XsdInt;

/**
 * Converts a DICOM age (AS), "nnnD", "nnnW", "nnnM" or "nnnY", into whole years.
 */
public class DicomAge2XsdInt {

    /**
     * @return the age in whole years, as a decimal string
     * @throws IllegalArgumentException if the unit is none of D, W, M and Y
     */
    public String convert(String dicomAge) {
        int number = Integer.parseInt(dicomAge.substring(0, 3));
        switch (dicomAge.charAt(3)) {
        case 'D':
            return String.valueOf(number / 365);
        case 'W':
            return String.valueOf(number / 52);
        case 'M':
            return String.valueOf(number / 12);
        case 'Y':
            return String.valueOf(number);
        default:
            throw new IllegalArgumentException("Not a DICOM age: \"" + dicomAge + "\"");
        }
    }
}
