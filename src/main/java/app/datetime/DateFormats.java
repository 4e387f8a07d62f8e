/*
 * Builds a fixed set of date and time formatters. Two static ones are created once when the class
 * loads and are shared by all callers; the instance ones are created on each constructor call. The
 * static ones are pinned to the UK locale. The instance ones come from ofPattern, which uses the
 * default locale, so month and weekday names in them follow the device setting.
 */
package app.datetime;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeFormatterBuilder;
import org.threeten.bp.format.FormatStyle;

import org.threeten.bp.chrono.IsoChronology;

public abstract class DateFormats {
    public static final DateTimeFormatter formatCompact;
    public static final SimpleDateFormat timestampFormat;
    public final DateTimeFormatter dayMonth;
    public final DateTimeFormatter dayMonthYear;
    public final DateTimeFormatter export;
    public final DateTimeFormatter hour;
    public final DateTimeFormatter hour24;
    public final DateTimeFormatter hourShort;
    public final DateTimeFormatter hourShort24;
    public final DateTimeFormatter hourShort24NoZero;
    public final DateTimeFormatter iso;
    public final DateTimeFormatter minute;
    public final DateTimeFormatter monthDayFormat;
    public final DateTimeFormatter monthName;
    public final DateTimeFormatter monthYear;
    public final DateTimeFormatter time24;
    public final DateTimeFormatter time24NoZero;
    public final DateTimeFormatter time_seconds;
    public final DateTimeFormatter weekday;

    static {
        Locale locale = Locale.UK;
        // A dot, not a colon, comes before the seconds, and another dot before the milliseconds,
        // so the time part reads like 14:05.09.123.
        timestampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm.ss.SSS", locale);
        DateTimeFormatter defaultFormatter = DateTimeFormatter.ISO_LOCAL_DATE;
        DateTimeFormatterBuilder builder = new DateTimeFormatterBuilder();
        // Fourteen digits with no separators, year first, so the strings sort in time order.
        builder.appendPattern("yyyyMMddHHmmss");
        formatCompact = builder.toFormatter(locale);
    }

    public DateFormats() {
        DateTimeFormatter.ofPattern("d MMMM yyyy");
        this.dayMonth = DateTimeFormatter.ofPattern("d MMM");
        this.dayMonthYear = DateTimeFormatter.ofPattern("d MMM yyyy");
        DateTimeFormatterBuilder builder = new DateTimeFormatterBuilder();
        builder.appendLocalized(null, FormatStyle.SHORT);
        DateTimeFormatter formatter = builder.toFormatter();
        IsoChronology instance = IsoChronology.INSTANCE;
        formatter.withChronology(instance);
        DateTimeFormatter.ofPattern("hh:mm a");
        DateTimeFormatter.ofPattern("HH:mm");
        // A dot comes before the seconds, matching timestampFormat.
        this.time_seconds = DateTimeFormatter.ofPattern("HH:mm.ss");
        this.export = DateTimeFormatter.ofPattern("HHmm");
        this.hour = DateTimeFormatter.ofPattern("h");
        this.hour24 = DateTimeFormatter.ofPattern("HH");
        this.minute = DateTimeFormatter.ofPattern("mm");
        this.monthYear = DateTimeFormatter.ofPattern("MMMM yyyy");
        DateTimeFormatter.ofPattern("EE dd");
        this.monthDayFormat = DateTimeFormatter.ofPattern("d MMMM");
        this.monthName = DateTimeFormatter.ofPattern("MMMM");
        this.weekday = DateTimeFormatter.ofPattern("EEEE");
        // H gives no leading zero, so 09:05 prints as 9:05 here, while time24NoZero below pads it
        // to 09:05.
        this.time24 = DateTimeFormatter.ofPattern("H:mm");
        this.time24NoZero = DateTimeFormatter.ofPattern("HH:mm");
        // Twelve-hour clock with a marker, for example 9:05 PM; the marker text follows the
        // default locale.
        this.hourShort = DateTimeFormatter.ofPattern("h:mm a");
        // Twelve-hour clock without an AM/PM marker: 21:05 prints as 9:05.
        this.hourShort24 = DateTimeFormatter.ofPattern("h:mm");
        DateTimeFormatter.ofPattern("HH");
        // Twelve-hour hour alone, unpadded: 21:00 prints as 9.
        this.hourShort24NoZero = DateTimeFormatter.ofPattern("h");
        this.iso = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    }
}
