package app.ui.flow;

import androidx.compose.material3.s7_2;

import calc.ChartUtils;
import time.CalendarDate;

public final class DatePickerSelectableDates implements s7_2 {
    @Override // androidx.compose.material3.s7_2
    public final boolean a(long utcTimeMillis) {
        // Only days on or before today, in UTC, are selectable.
        return ChartUtils.fromEpochMillis(Double.NaN, utcTimeMillis).date.compareDate(CalendarDate.todayUtc()) <= 0;
    }

    @Override // androidx.compose.material3.s7_2
    public final boolean b(int year) {
        // Years after the current UTC year are rejected.
        return year <= CalendarDate.todayUtc().year;
    }
}
