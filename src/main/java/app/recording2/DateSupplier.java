/*
 * Supplies one of two values for a captured sleep session: with kind 0 a Koin parameter holder
 * wrapping the session, otherwise the session's adjusted date as a LocalDate.
 */
package app.recording2;

import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;
import app.database.SleepSession;
import app.date.YearMonthDay;

public final class DateSupplier implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ SleepSession recording;

    public DateSupplier(SleepSession recording, int kind) {
        this.kind = kind;
        this.recording = recording;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ParametersHolderKt.parametersOf(this.recording);
            default:
                // adjustedYmd packs the date as yyyyMMdd
                int value = this.recording.getAdjustedYMD();
                YearMonthDay.checkValid(value);
                // Splits the packed value by integer division and remainder: the year is
                // everything above the last four digits, then the month, then the day;
                // LocalDate.of throws if they form no real date.
                int year = value / 10000;
                int month = (value % 10000) / 100;
                int day = value % 100;
                return org.threeten.bp.LocalDate.of(year, month, day);
        }
    }
}
