package app.bedtime.reminder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.layout.ScreenDefaults
import app.theme3.AppColors
import app.theme3.AppDimens
import app.ui.color.selectionColor
import com.dorbenor.app.R
import theme.LocalAppColors

/** The height of the editor's time wheel: five rows. */
val TimePickerHeight = 200.dp

/** The save button's label. */
@Composable
fun PrimaryButtonLabel(screenDefaults: ScreenDefaults) = screenDefaults.CenteredText(stringResource(R.string.sleep_note_save))

/** The back button's label: cancel, whatever the form holds. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun SecondaryButtonLabel(screenDefaults: ScreenDefaults, reminderFormState: ReminderFormState) =
    screenDefaults.CenteredText(stringResource(R.string.cancel))

/** The band behind the time wheel's selected row. */
@Composable
fun SelectionIndicator() =
    Box(Modifier.fillMaxSize().background(LocalAppColors.current.surfaceSelected, RoundedCornerShape(AppDimens.cornerRadius)))

/**
 * One toggle a weekday, Sunday first, drawn as the reminder list draws its days (a checked day bold in full colour),
 * so that all seven fit a phone's width; a click checks or unchecks that day of the form.
 */
@Suppress("UNUSED_PARAMETER")
fun LazyListScope.weekdayItems(reminderFormState: ReminderFormState, onAction: ReminderActions) {
    items(reminderFormState.dayLabelIds.size) { index ->
        val checked = reminderFormState.dayChecks[index]
        Text(
            stringResource(reminderFormState.dayLabelIds[index]),
            Modifier.toggleable(checked) { reminderFormState.dayChecks[index] = it }.padding(horizontal = 4.dp, vertical = 8.dp),
            color = selectionColor(AppColors.Default.dayLabel, checked),
            fontWeight = if (checked) FontWeight.Bold else FontWeight.Normal,
        )
    }
}
