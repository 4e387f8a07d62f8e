/*
 * Base for chronology dates that brings unit arithmetic down to three abstract steps: adding days,
 * adding months and adding years. plusUnit maps each supported ChronoUnit onto one of those steps,
 * scaling the multi-period units. k measures distances by turning the end into a date of this
 * chronology and, for ChronoUnit, delegating to LocalDate.
 */
package chrono;

import java.io.Serializable;

import org.threeten.bp.DateTimeException;
import org.threeten.bp.temporal.ChronoUnit;
import org.threeten.bp.temporal.Temporal;
import org.threeten.bp.temporal.TemporalUnit;

import time.LocalDate;

import util.ChartUtils;

public abstract class AbstractChronoDate extends DateBase implements Serializable {
    private static final long serialVersionUID = 6282433883239719096L;

    @Override
    public final long k(Temporal end, TemporalUnit unit) {
        // The end is first turned into a date of this chronology; despite its name, start holds
        // that other end.
        DateBase start = getChronology().date(end);
        if (unit instanceof ChronoUnit) {
            // ChronoUnit distances are delegated to the LocalDate built from this date.
            return LocalDate.from(this).k(start, unit);
        }
        return unit.a(this, start);
    }

    public abstract AbstractChronoDate plusDays(long days);

    public abstract AbstractChronoDate plusMonths(long months);

    public final AbstractChronoDate plusUnit(long amount, TemporalUnit unit) {
        if (unit instanceof ChronoUnit) {
            switch ((ChronoUnit) unit) {
                case DAYS:
                    return plusDays(amount);
                case WEEKS:
                    // WEEKS, DECADES, CENTURIES and MILLENNIA become days or years through
                    // scaleExact with the factors 7, 10, 100 and 1000. For example, 2 WEEKS
                    // reaches plusDays through factor 7.
                    return plusDays(ChartUtils.scaleExact(7, amount));
                case MONTHS:
                    return plusMonths(amount);
                case YEARS:
                    return plusYears(amount);
                case DECADES:
                    return plusYears(ChartUtils.scaleExact(10, amount));
                case CENTURIES:
                    return plusYears(ChartUtils.scaleExact(100, amount));
                case MILLENNIA:
                    return plusYears(ChartUtils.scaleExact(1000, amount));
                // Any other ChronoUnit, such as HOURS or ERAS, throws DateTimeException naming the
                // unit and the chronology id.
                default:
                    throw new DateTimeException(unit + " not valid for chronology " + getChronology().getId());
            }
        }
        // A unit outside ChronoUnit is handed this date and the amount; the result goes through
        // this chronology's ensureDate before the cast.
        AbstractChronoDate abstractChronoDate = (AbstractChronoDate) getChronology().ensureDate(unit.b(this, amount));
        return abstractChronoDate;
    }

    public abstract AbstractChronoDate plusYears(long years);

    public AbstractChronoDate() {
        super(0);
    }
}
