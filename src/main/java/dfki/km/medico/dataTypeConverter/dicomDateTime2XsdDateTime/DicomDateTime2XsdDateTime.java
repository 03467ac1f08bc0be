package dfki.km.medico.dataTypeConverter.dicomDateTime2XsdDateTime;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Converts a DICOM date time (DT), "YYYY[MM[DD[HH[MM[SS[.FFFFFF]]]]]]" with an optional offset
 * from UTC such as "+0100", into a calendar. Without an offset the value is local time. Convert a
 * value first, then read it with {@link #getJavaCalendar()}.
 */
public class DicomDateTime2XsdDateTime {

    private static final Pattern DT = Pattern.compile(
            "(\\d{4})(?:(\\d{2})(?:(\\d{2})(?:(\\d{2})(?:(\\d{2})(?:(\\d{2})(?:\\.(\\d{1,6}))?)?)?)?)?)?([+-]\\d{4})?");

    /** the calendar fields of the groups 2 to 6 */
    private static final int[] FIELDS = { Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY,
            Calendar.MINUTE, Calendar.SECOND };

    private Calendar calendar;

    /**
     * @throws IllegalArgumentException if the value is no DICOM date time
     */
    public void convert(String dicomDateTime) {
        Matcher m = DT.matcher(dicomDateTime.trim());
        if (!m.matches()) {
            throw new IllegalArgumentException("Not a DICOM date time: \"" + dicomDateTime + "\"");
        }
        Calendar dateTime = m.group(8) == null ? new GregorianCalendar()
                : new GregorianCalendar(TimeZone.getTimeZone("GMT" + m.group(8)));
        dateTime.clear();
        dateTime.setLenient(false);
        dateTime.set(Calendar.YEAR, Integer.parseInt(m.group(1)));
        for (int i = 0; i < FIELDS.length && m.group(i + 2) != null; i++) {
            dateTime.set(FIELDS[i], Integer.parseInt(m.group(i + 2)) - (i == 0 ? 1 : 0));
        }
        if (m.group(7) != null) {
            dateTime.set(Calendar.MILLISECOND, Integer.parseInt((m.group(7) + "00").substring(0, 3)));
        }
        try {
            dateTime.getTimeInMillis();
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException("Not a DICOM date time: \"" + dicomDateTime + "\"", e);
        }
        this.calendar = dateTime;
    }

    /**
     * @return the last converted value
     */
    public Calendar getJavaCalendar() {
        return this.calendar;
    }
}
