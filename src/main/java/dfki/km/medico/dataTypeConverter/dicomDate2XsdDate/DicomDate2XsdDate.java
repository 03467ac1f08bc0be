package dfki.km.medico.dataTypeConverter.dicomDate2XsdDate;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Converts a DICOM date (DA), "YYYYMMDD" or the older "YYYY.MM.DD", into a calendar. Convert a
 * value first, then read it with {@link #getJavaCalendar()}.
 */
public class DicomDate2XsdDate {

    private static final Pattern DA = Pattern.compile("(\\d{4})(\\.?)(\\d{2})\\2(\\d{2})");

    private Calendar calendar;

    /**
     * @throws IllegalArgumentException if the value is no DICOM date
     */
    public void convert(String dicomDate) {
        Matcher m = DA.matcher(dicomDate.trim());
        if (!m.matches()) {
            throw new IllegalArgumentException("Not a DICOM date: \"" + dicomDate + "\"");
        }
        Calendar date = new GregorianCalendar();
        date.clear();
        date.setLenient(false);
        date.set(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(3)) - 1,
                Integer.parseInt(m.group(4)));
        try {
            date.getTimeInMillis();
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException("Not a DICOM date: \"" + dicomDate + "\"", e);
        }
        this.calendar = date;
    }

    /**
     * @return the last converted value
     */
    public Calendar getJavaCalendar() {
        return this.calendar;
    }
}
