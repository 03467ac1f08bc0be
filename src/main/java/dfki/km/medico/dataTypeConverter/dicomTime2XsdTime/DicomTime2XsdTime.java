package dfki.km.medico.dataTypeConverter.dicomTime2XsdTime;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Converts a DICOM time (TM), "HH", "HHMM", "HHMMSS" or "HHMMSS.F" with up to six fraction
 * digits, or the older "HH:MM:SS", into a calendar on 1 January 1970. Convert a value first, then
 * read it with {@link #getJavaCalendar()}.
 */
public class DicomTime2XsdTime {

    private static final Pattern TM = Pattern.compile(
            "(\\d{2})(?:(\\d{2})(?:(\\d{2})(?:\\.(\\d{1,6}))?)?)?|(\\d{2}):(\\d{2}):(\\d{2})");

    private Calendar calendar;

    /**
     * @throws IllegalArgumentException if the value is no DICOM time
     */
    public void convert(String dicomTime) {
        Matcher m = TM.matcher(dicomTime.trim());
        if (!m.matches()) {
            throw new IllegalArgumentException("Not a DICOM time: \"" + dicomTime + "\"");
        }
        int first = m.group(1) != null ? 1 : 5;
        Calendar time = new GregorianCalendar();
        time.clear();
        time.setLenient(false);
        time.set(Calendar.HOUR_OF_DAY, Integer.parseInt(m.group(first)));
        if (m.group(first + 1) != null) {
            time.set(Calendar.MINUTE, Integer.parseInt(m.group(first + 1)));
        }
        if (m.group(first + 2) != null) {
            time.set(Calendar.SECOND, Integer.parseInt(m.group(first + 2)));
        }
        if (first == 1 && m.group(4) != null) {
            time.set(Calendar.MILLISECOND, Integer.parseInt((m.group(4) + "00").substring(0, 3)));
        }
        try {
            time.getTimeInMillis();
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException("Not a DICOM time: \"" + dicomTime + "\"", e);
        }
        this.calendar = time;
    }

    /**
     * @return the last converted value
     */
    public Calendar getJavaCalendar() {
        return this.calendar;
    }
}
