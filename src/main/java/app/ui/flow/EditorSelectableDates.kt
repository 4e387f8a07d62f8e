package app.ui.flow

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.ui.unit.dp
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset

/** The side padding of the journal text field. */
internal val EditorHorizontalPadding = 16.dp

/** Only days up to today (UTC) and years up to this one can be picked. */
@OptIn(ExperimentalMaterial3Api::class)
internal class EditorSelectableDates : SelectableDates {
    override fun isSelectableDate(utcTimeMillis: Long): Boolean =
        !Instant.ofEpochMilli(utcTimeMillis).atZone(ZoneOffset.UTC).toLocalDate().isAfter(LocalDate.now(ZoneOffset.UTC))

    override fun isSelectableYear(year: Int): Boolean = year <= LocalDate.now(ZoneOffset.UTC).year
}
