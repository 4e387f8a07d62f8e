/*
 * Base for chronology dates that builds identity, ordering and conversion on the epoch day.
 * Subclasses supply the chronology, the era, the epoch day and the field and unit arithmetic.
 * Comparison and equality combine the epoch day with the chronology id, and hashing combines it
 * with the chronology's hash. b writes the epoch day onto another temporal. addUnit and adjustWith
 * run generic arithmetic and then pass the result through the chronology's ensureDate, so the
 * value stays a date of this chronology.
 */
package chrono;

import org.threeten.bp.temporal.ChronoField;
import org.threeten.bp.temporal.ChronoUnit;
import org.threeten.bp.temporal.Temporal;
import org.threeten.bp.temporal.TemporalAdjuster;
import org.threeten.bp.temporal.TemporalAmount;
import org.threeten.bp.temporal.TemporalField;
import org.threeten.bp.temporal.TemporalQueries;
import org.threeten.bp.temporal.TemporalQuery;
import org.threeten.bp.temporal.TemporalUnit;

import defaults.DefaultTemporal;

import time.Duration;
import time.LocalDate;

import util.ChartUtils;

public abstract class DateBase extends DefaultTemporal implements TemporalAdjuster, Comparable {
    public abstract DateTimeBase atTime(Duration localTime);

    public abstract Chronology getChronology();

    public abstract Era getEra();

    public abstract DateBase plusFieldOf(long value, TemporalField field);

    public abstract DateBase plusUnitOf(long amount, TemporalUnit unit);

    public abstract long toEpochDay();

    public DateBase(int i) {
        super(0);
    }

    public DateBase() {
        super(0);
    }

    @Override
    public Temporal b(Temporal temporal) {
        // Only the epoch day is copied, so the target keeps its own time fields.
        return temporal.l(toEpochDay(), ChronoField.EPOCH_DAY);
    }

    @Override
    public Object d(TemporalQuery query) {
        // Three queries get answers here: the chronology, ChronoUnit.DAYS, and a LocalDate for the
        // same epoch day. Four more return null, and the rest go to the superclass.
        if (query == TemporalQueries.b) {
            return getChronology();
        }
        if (query == TemporalQueries.c) {
            return ChronoUnit.DAYS;
        }
        if (query == TemporalQueries.f) {
            return LocalDate.ofEpochDay(toEpochDay());
        }
        if (query == TemporalQueries.g || query == TemporalQueries.d || query == TemporalQueries.a || query == TemporalQueries.e) {
            return null;
        }
        return super.d(query);
    }

    @Override
    public boolean e(TemporalField field) {
        // Support for a ChronoField depends only on isDateBased; any other field must be non-null
        // and accept this date through its own a.
        return field instanceof ChronoField ? ((ChronoField) field).isDateBased() : field != null && field.a(this);
    }

    @Override // java.lang.Comparable
    public int compareTo(Object other) {
        return compareDate((DateBase) other);
    }

    public int compareDate(DateBase dateBase) {
        // Dates are ordered by epoch day first; the same day in two chronologies is ordered by
        // chronology id, so equals holds only when both match.
        int cmp = ChartUtils.compareLongs(toEpochDay(), dateBase.toEpochDay());
        if (cmp == 0) {
            return getChronology().getId().compareTo(dateBase.getChronology().getId());
        }
        return cmp;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof DateBase) && compareDate((DateBase) other) == 0;
    }

    @Override
    public int hashCode() {
        long epochDay = toEpochDay();
        // The 64-bit epoch day is folded into an int by xoring its upper and lower halves, then
        // xored with the chronology's hash.
        return getChronology().hashCode() ^ ((int) (epochDay ^ (epochDay >>> 32)));
    }

    public DateBase addUnit(long amount, TemporalUnit unit) {
        // ensureDate turns the result of the inherited arithmetic back into a date of this
        // chronology.
        return getChronology().ensureDate(super.h(amount, unit));
    }

    public DateBase adjustWith(TemporalAmount adjuster) {
        Chronology chronology = getChronology();
        Temporal date = adjuster.a(this);
        return chronology.ensureDate(date);
    }

    @Override
    public String toString() {
        // The text holds the id, the era, the year of era, and the month and day padded to two
        // digits; for example, month 3 and day 7 give -03-07.
        long year = i(ChronoField.YEAR_OF_ERA);
        long month = i(ChronoField.MONTH_OF_YEAR);
        long day = i(ChronoField.DAY_OF_MONTH);
        StringBuilder sb = new StringBuilder(30);
        sb.append(getChronology().getId());
        sb.append(" ");
        sb.append(getEra());
        sb.append(" ");
        sb.append(year);
        sb.append(month < 10 ? "-0" : "-");
        sb.append(month);
        sb.append(day < 10 ? "-0" : "-");
        sb.append(day);
        return sb.toString();
    }
}
