/*
 * Feeds DICOM date, time, date-time and age strings to the converters and compares each result,
 * formatted with java.util.Formatter, to the expected text. Each converter is made once and
 * reused: convert parses a value, then getJavaCalendar returns it. Values in no accepted form must
 * raise IllegalArgumentException with a fixed message.
 */
package dfki.km.medico.dataTypeConverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import dfki.km.medico.dataTypeConverter.dicomAge2XsdInt.DicomAge2XsdInt;
import dfki.km.medico.dataTypeConverter.dicomDate2XsdDate.DicomDate2XsdDate;
import dfki.km.medico.dataTypeConverter.dicomDateTime2XsdDateTime.DicomDateTime2XsdDateTime;
import dfki.km.medico.dataTypeConverter.dicomTime2XsdTime.DicomTime2XsdTime;

import java.time.Instant;
import java.util.Calendar;

import org.junit.Test;

public class DataTypeConverterTest {

    private final DicomDate2XsdDate date = new DicomDate2XsdDate();

    private final DicomTime2XsdTime time = new DicomTime2XsdTime();

    private final DicomDateTime2XsdDateTime dateTime = new DicomDateTime2XsdDateTime();

    private String date(String value) {
        this.date.convert(value);
        return String.format("%tF", this.date.getJavaCalendar());
    }

    private String time(String value) {
        this.time.convert(value);
        // %<tL reads the same calendar again for the milliseconds, so one string such as
        // 10:30:05.123 comes back.
        return String.format("%tT.%<tL", this.time.getJavaCalendar());
    }

    private String dateTime(String value) {
        this.dateTime.convert(value);
        return String.format("%tF %<tT.%<tL %<tz", this.dateTime.getJavaCalendar());
    }

    @Test
    public void datesAndTheirOlderForm() {
        assertEquals("2024-03-01", date("20240301"));
        // The dotted form is accepted as well as the plain one, and trailing spaces are dropped.
        assertEquals("2024-03-01", date("2024.03.01"));
        assertEquals("1999-12-31", date("19991231  "));
    }

    @Test
    public void timesAndTheirShortForms() {
        assertEquals("10:00:00.000", time("10"));
        assertEquals("10:30:00.000", time("1030"));
        assertEquals("10:30:05.000", time("103005"));
        // The fraction is kept only to milliseconds, the precision of a Calendar: .123456 gives
        // 123 ms, and .5 below gives 500.
        assertEquals("10:30:05.123", time("103005.123456"));
        assertEquals("10:30:05.500", time("103005.5 "));
        assertEquals("10:30:05.000", time("10:30:05"));
    }

    @Test
    public void dateTimesAndTheirShortForms() {
        // With no offset in the value, the result is in the default time zone, so the expected
        // offset is taken from a default Calendar.
        String zone = String.format("%tz", Calendar.getInstance());
        assertEquals("2024-01-01 00:00:00.000 " + zone, dateTime("2024"));
        assertEquals("2024-03-01 10:30:00.000 " + zone, dateTime("202403011030"));
        assertEquals("2024-03-01 10:30:05.250 " + zone, dateTime("20240301103005.25"));
    }

    @Test
    public void dateTimeOffsetFromUtc() {
        assertEquals("2024-03-01 10:30:05.000 +0100", dateTime("20240301103005+0100"));
        // +0100 keeps the wall time 10:30:05 but puts the instant one hour earlier in UTC, at
        // 09:30:05Z.
        assertEquals(Instant.parse("2024-03-01T09:30:05Z").toEpochMilli(),
                this.dateTime.getJavaCalendar().getTimeInMillis());
        assertEquals("2024-03-01 10:30:00.000 -0500", dateTime("202403011030-0500"));
    }

    @Test
    public void ageUnitsGiveWholeYears() {
        DicomAge2XsdInt age = new DicomAge2XsdInt();
        // Ages come out as whole years, rounded down: 18 months is 1.5 years and gives 1, 10 weeks
        // gives 0, 400 days gives 1.
        assertEquals("45", age.convert("045Y"));
        assertEquals("1", age.convert("018M"));
        assertEquals("0", age.convert("010W"));
        assertEquals("1", age.convert("400D"));
    }

    @Test
    public void valuesInNoFormAreRejected() {
        // The first value uses hyphens, which is not an accepted form, and the second has month
        // 13.
        for (String value : new String[] { "2024-03-01", "20241301" }) {
            try {
                date(value);
                fail(value);
            } catch (IllegalArgumentException e) {
                assertEquals("Not a DICOM date: \"" + value + "\"", e.getMessage());
            }
        }
    }
}
