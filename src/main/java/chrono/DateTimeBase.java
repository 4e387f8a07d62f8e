/*
 * Base for a date paired with a time of day in some chronology. Queries, comparison, equality and
 * hashing all come from getDate and getTime. It converts to epoch seconds and to an Instant using
 * a given offset. Unit and adjuster arithmetic goes back through the date's chronology with
 * ensureDateTime, so results keep this type. Subclasses supply the date, the time and the zoned
 * form.
 */
package chrono;

import org.threeten.bp.temporal.ChronoField;
import org.threeten.bp.temporal.ChronoUnit;
import org.threeten.bp.temporal.Temporal;
import org.threeten.bp.temporal.TemporalAdjuster;
import org.threeten.bp.temporal.TemporalQueries;
import org.threeten.bp.temporal.TemporalQuery;
import org.threeten.bp.temporal.TemporalUnit;

import defaults.DefaultTemporal;

import time.AppServices;
import time.Duration;
import time.DurationValue;
import time.Instant;
import time.LocalDate;
import time.UserProfile;

import util.ChartUtils;

public abstract class DateTimeBase extends DefaultTemporal implements TemporalAdjuster, Comparable {
    public abstract ZonedDateTimeBase atZone(AppServices zone);

    public abstract DateBase getDate();

    public abstract Duration getTime();

    public DateTimeBase(int i) {
        super(0);
    }

    public DateTimeBase() {
        super(0);
    }

    @Override
    public Temporal b(Temporal temporal) {
        // The epoch day is set first and the nano of day second, so the target ends up with both
        // this date and this time.
        return temporal.l(getDate().toEpochDay(), ChronoField.EPOCH_DAY).l(getTime().toNanoOfDay(), ChronoField.NANO_OF_DAY);
    }

    @Override // java.lang.Comparable
    public int compareTo(Object other) {
        return compareDateTime((DateTimeBase) other);
    }

    @Override
    public Object d(TemporalQuery query) {
        // This answers like the date version, but gives ChronoUnit.NANOS in place of DAYS and also
        // returns the time for one more query.
        if (query == TemporalQueries.b) {
            return getDate().getChronology();
        }
        if (query == TemporalQueries.c) {
            return ChronoUnit.NANOS;
        }
        if (query == TemporalQueries.f) {
            return LocalDate.ofEpochDay(getDate().toEpochDay());
        }
        if (query == TemporalQueries.g) {
            return getTime();
        }
        if (query == TemporalQueries.d || query == TemporalQueries.a || query == TemporalQueries.e) {
            return null;
        }
        return super.d(query);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof DateTimeBase) && compareDateTime((DateTimeBase) other) == 0;
    }

    @Override
    public Temporal f(DurationValue adjuster) {
        return adjustWith(adjuster);
    }

    @Override
    public Temporal h(long amount, TemporalUnit unit) {
        return plusTimeUnit(amount, unit);
    }

    public int compareDateTime(DateTimeBase dateTimeBase) {
        // Values are compared by date, then by time, then by chronology id; only a tie on all
        // three counts as equal.
        int cmp = getDate().compareDate(dateTimeBase.getDate());
        if (cmp == 0) {
            cmp = getTime().compareTime(dateTimeBase.getTime());
            if (cmp == 0) {
                return getDate().getChronology().getId().compareTo(dateTimeBase.getDate().getChronology().getId());
            }
        }
        return cmp;
    }

    @Override
    public int hashCode() {
        return getDate().hashCode() ^ getTime().hashCode();
    }

    public DateTimeBase plusTimeUnit(long amount, TemporalUnit unit) {
        // The result of the inherited arithmetic goes through the date's chronology to get back a
        // date-time of that chronology.
        return getDate().getChronology().ensureDateTime(super.h(amount, unit));
    }

    public DateTimeBase adjustWith(DurationValue adjuster) {
        return getDate().getChronology().ensureDateTime(adjuster.addTo(this));
    }

    public final long toEpochSecond(UserProfile offset) {
        ChartUtils.requireNonNull(offset, "offset");
        // The epoch second is the day count times 86400, plus the second of day, minus the offset.
        // For example, epoch day 1 at 01:00 with an offset of 3600 gives 86400 + 3600 - 3600 =
        // 86400.
        return (getDate().toEpochDay() * 86400) + getTime().toSecondOfDay() + (offset.totalSeconds * (-1));
    }

    public final Instant toInstant(UserProfile offset) {
        // The nano field of the time becomes the Instant's fraction of a second.
        return Instant.ofEpochSecond(toEpochSecond(offset), getTime().nano);
    }

    @Override
    public String toString() {
        return getDate().toString() + "T" + getTime().toString();
    }
}
