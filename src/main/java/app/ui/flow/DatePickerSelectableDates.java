/*
 * Date picker rule that allows only dates up to today and years up to the current year, both taken
 * in UTC, so future dates cannot be picked.
 */
package app.ui.flow;

import androidx.compose.material3.SelectableDates;

import la.ChartUtils;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneOffset;

public final class DatePickerSelectableDates implements SelectableDates {
    @Override // androidx.compose.material3.s7_2
    public final boolean isSelectableDate(long utcTimeMillis) {
        // compareTo <= 0 keeps today itself selectable.
        return ChartUtils.toLocalDate(Double.NaN, utcTimeMillis).compareTo(LocalDate.now(ZoneOffset.UTC)) <= 0;
    }

    @Override // androidx.compose.material3.s7_2
    public final boolean isSelectableYear(int year) {
        return year <= LocalDate.now(ZoneOffset.UTC).getYear();
    }
}
