/*
 * A date-time that holds a chronology date and a Duration time of day and sends each field to one
 * part or the other. ChronoFields for which g() holds are read and set on the time; all other
 * ChronoFields go to the date, and fields outside ChronoField handle themselves. Adding time units
 * goes through plusTime, which carries any overflow of the time of day into whole days on the
 * date, while date units go straight to the date. withDateTime builds new values and returns this
 * when neither part changed.
 */
package chrono;

import java.io.Serializable;

import org.threeten.bp.temporal.ChronoField;
import org.threeten.bp.temporal.ChronoUnit;
import org.threeten.bp.temporal.Temporal;
import org.threeten.bp.temporal.TemporalField;
import org.threeten.bp.temporal.TemporalUnit;
import org.threeten.bp.temporal.ValueRange;

import time.AppServices;
import time.Duration;
import time.LocalDate;

import util.ChartUtils;

public final class DateTimeValue extends DateTimeBase implements Serializable {
    private static final long serialVersionUID = 4556003607393004514L;
    public final DateBase date;
    public final Duration time;

    /**
     * Serialization writes a SerialProxy wrapping this value instead of the object's own fields.
     */
    private Object writeReplace() {
        return new SerialProxy((byte) 12, this);
    }

    public DateTimeValue(DateBase date, Duration time) {
        super(0);
        // The time must be non-null; the date is stored as given.
        ChartUtils.requireNonNull(time, "time");
        this.date = date;
        this.time = time;
    }

    @Override
    public final DateBase getDate() {
        return this.date;
    }

    @Override
    public final Duration getTime() {
        return this.time;
    }

    @Override
    public final boolean e(TemporalField field) {
        if (!(field instanceof ChronoField)) {
            return field != null && field.a(this);
        }
        ChronoField chronoField = (ChronoField) field;
        // A ChronoField is supported when it is date-based or g() holds for it.
        return chronoField.isDateBased() || chronoField.g();
    }

    @Override
    public final long i(TemporalField field) {
        if (!(field instanceof ChronoField)) {
            return field.e(this);
        }
        ChronoField chronoField = (ChronoField) field;
        // Each ChronoField is sent to the part that owns it; a, c and l use the same split.
        return chronoField.g() ? this.time.i(field) : this.date.i(field);
    }

    @Override
    public final int a(TemporalField field) {
        if (!(field instanceof ChronoField)) {
            return c(field).a(i(field), field);
        }
        return ((ChronoField) field).g() ? this.time.a(field) : this.date.a(field);
    }

    @Override
    public final ValueRange c(TemporalField field) {
        if (!(field instanceof ChronoField)) {
            return field.c(this);
        }
        return ((ChronoField) field).g() ? this.time.c(field) : this.date.c(field);
    }

    @Override
    public final Temporal g(LocalDate dateMark) {
        return withDateTime(dateMark, this.time);
    }

    @Override
    public final ZonedDateTimeBase atZone(AppServices zone) {
        return ZonedDateTimeValue.create(zone, null, this);
    }

    @Override
    public final long k(Temporal end, TemporalUnit unit) {
        // The end is first turned into a date-time of this chronology.
        DateTimeBase endDateTime = this.date.getChronology().localDateTime(end);
        if (!(unit instanceof ChronoUnit)) {
            return unit.a(this, endDateTime);
        }
        ChronoUnit days = ChronoUnit.DAYS;
        // Units below DAYS, from NANOS through HALF_DAYS, add the whole-day gap to the time-of-day
        // gap.
        if (((ChronoUnit) unit).compareTo(days) < 0) {
            ChronoField chronoField = ChronoField.EPOCH_DAY;
            // The epoch-day difference is scaled into the unit, so 2 days in HOURS gives 48; the
            // time part's k result for the two times is then added.
            long amount = endDateTime.i(chronoField) - this.date.i(chronoField);
            switch ((ChronoUnit) unit) {
                case NANOS:
                    amount = ChartUtils.multiplyExact(amount, 86400000000000L);
                    break;
                case MICROS:
                    amount = ChartUtils.multiplyExact(amount, 86400000000L);
                    break;
                case MILLIS:
                    amount = ChartUtils.multiplyExact(amount, 86400000L);
                    break;
                case SECONDS:
                    amount = ChartUtils.scaleExact(86400, amount);
                    break;
                case MINUTES:
                    amount = ChartUtils.scaleExact(1440, amount);
                    break;
                case HOURS:
                    amount = ChartUtils.scaleExact(24, amount);
                    break;
                case HALF_DAYS:
                    amount = ChartUtils.scaleExact(2, amount);
                    break;
            }
            return ChartUtils.addExact(amount, this.time.k(endDateTime.getTime(), unit));
        }
        // Units of a day or more are measured between the two dates, after the end date is moved
        // when its time is earlier than this time.
        DateBase endDate = endDateTime.getDate();
        if (endDateTime.getTime().compareTime(this.time) < 0) {
            endDate = endDate.addUnit(1L, days);
        }
        return this.date.k(endDate, unit);
    }

    @Override
    public final DateTimeValue j(long delta, TemporalUnit amount) {
        if (!(amount instanceof ChronoUnit)) {
            // A unit outside ChronoUnit computes the sum, and the chronology turns it back into a
            // date-time.
            return this.date.getChronology().ensureDateTime(amount.b(this, delta));
        }
        switch ((ChronoUnit) amount) {
            case NANOS:
                return plusTime(this.date, 0L, 0L, 0L, delta);
            case MICROS:
                // MICROS is split into whole days plus a remainder in nanoseconds, which keeps the
                // nanosecond count small. For example, 90,000,000,000 micros is 1 day plus
                // 3,600,000,000 micros, which is 3,600,000,000,000 nanos, or one hour.
                DateTimeValue dateTimeValueWithDateTime = withDateTime(this.date.plusUnitOf(delta / 86400000000L, ChronoUnit.DAYS), this.time);
                return dateTimeValueWithDateTime.plusTime(dateTimeValueWithDateTime.date, 0L, 0L, 0L, (delta % 86400000000L) * 1000);
            case MILLIS:
                // MILLIS uses the same split, with 86,400,000 ms per day and 1,000,000 ns per ms.
                DateTimeValue dateTimeValueWithDateTime2 = withDateTime(this.date.plusUnitOf(delta / 86400000, ChronoUnit.DAYS), this.time);
                return dateTimeValueWithDateTime2.plusTime(dateTimeValueWithDateTime2.date, 0L, 0L, 0L, (delta % 86400000) * 1000000);
            case SECONDS:
                return plusTime(this.date, 0L, 0L, delta, 0L);
            case MINUTES:
                return plusTime(this.date, 0L, delta, 0L, 0L);
            case HOURS:
                return plusTime(this.date, delta, 0L, 0L, 0L);
            case HALF_DAYS:
                DateTimeValue dateTimeValueWithDateTime3 = withDateTime(this.date.plusUnitOf(delta / 256, ChronoUnit.DAYS), this.time);
                return dateTimeValueWithDateTime3.plusTime(dateTimeValueWithDateTime3.date, (delta % 256) * 12, 0L, 0L, 0L);
            default:
                // DAYS and larger units change only the date and keep the time.
                return withDateTime(this.date.plusUnitOf(delta, amount), this.time);
        }
    }

    @Override
    public final DateTimeValue l(long value, TemporalField field) {
        if (!(field instanceof ChronoField)) {
            return this.date.getChronology().ensureDateTime(field.b(this, value));
        }
        ChronoField chronoField = (ChronoField) field;
        // Fields for which g() holds replace the time; all others go through the date's
        // plusFieldOf and leave the time as it is.
        return chronoField.g() ? withDateTime(this.date, this.time.l(value, field)) : withDateTime(this.date.plusFieldOf(value, field), this.time);
    }

    // Adds the time parts to the current time of day, carrying whole days into the date.
    public final DateTimeValue plusTime(DateBase newDate, long hours, long minutes, long seconds, long nanos) {
        Duration currentTime = this.time;
        // When there is nothing to add, only the date is swapped.
        if ((hours | minutes | seconds | nanos) == 0L) {
            return withDateTime(newDate, currentTime);
        }
        // Each part adds its whole days here and its remainder on the next line, so each remainder
        // is under one day and the nanosecond sum stays within long range.
        long totalDays = (nanos / 86400000000000L) + (seconds / 86400) + (minutes / 1440) + (hours / 24);
        long totalNanos = (nanos % 86400000000000L) + ((seconds % 86400) * 1000000000) + ((minutes % 1440) * 60000000000L) + ((hours % 24) * 3600000000000L);
        long currentNanoOfDay = currentTime.toNanoOfDay();
        totalNanos = totalNanos + currentNanoOfDay;
        // floorDiv carries an extra day, or takes one back when the sum is negative. For example,
        // 23:00 plus 2 hours gives 90,000,000,000,000 ns, which is 1 day and 3,600,000,000,000 ns,
        // so the result is 01:00 on the next date.
        totalDays = ChartUtils.floorDiv(totalNanos, 86400000000000L) + totalDays;
        // Adding one day's nanos before the second modulo keeps the nano of day between 0 and
        // 86,399,999,999,999, even when the sum is negative.
        long newNanoOfDay = ((totalNanos % 86400000000000L) + 86400000000000L) % 86400000000000L;
        // The existing time object is reused when the time of day is unchanged.
        Duration newTime = newNanoOfDay != currentNanoOfDay ? Duration.ofNanoOfDay(newNanoOfDay) : currentTime;
        return withDateTime(newDate.plusUnitOf(totalDays, ChronoUnit.DAYS), newTime);
    }

    public final DateTimeValue withDateTime(Temporal newDate, Duration time) {
        DateBase startDate = this.date;
        // The identity checks let an unchanged call return this; any other date is first converted
        // into this chronology.
        if (startDate != newDate || this.time != time) {
            Chronology chronology = this.date.getChronology();
            DateBase dateA = chronology.ensureDate(newDate);
            return new DateTimeValue(dateA, time);
        }
        return this;
    }
}
