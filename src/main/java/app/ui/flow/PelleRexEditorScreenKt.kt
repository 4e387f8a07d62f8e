/*
 * Draws the journal entry editor sheet from PelleRexUiState and sends user actions to
 * EventHandler. A date picker dialog appears on top whenever datePickerDateMillis is non-null.
 * Confirming it hands the picked millis to onDateSelected, and dismissing it calls
 * dismissDatePicker. Below that, a centered column stacks the sheet header, a title, then either
 * the text field or an upgrade button depending on isPremium, then the dream type chips and an
 * optional date button.
 */
package app.ui.flow

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import buttons.ColoredButton
import org.threeten.bp.LocalDate as CalendarDate
import app.dream.SoundsComposables as DreamComponents
import app.ui.window.LocalScreenInfo
import spacer.VerticalSpacer
import textfield.JournalTextField
import theme.LocalColors
import theme.LocalDimens
import theme.LocalTypography
import app.ui.buttons.UpgradeButton

@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun PelleRexEditorScreen(
    uiState: PelleRexUiState,
    eventHandler: EventHandler
) {
    // The date picker is shown while a date is being edited
    val dateMillis = uiState.datePickerDateMillis
    // The same millis value seeds both the selection and the displayed month, so the picker opens
    // on the month of the stored date.
    if (dateMillis != null) {
        // Years run from 2000 to the current year, read at composition. DatePickerSelectableDates
        // further limits which days can be picked.
        val datePickerState = rememberDatePickerState(
            initialSelectedDateMillis = dateMillis,
            initialDisplayedMonthMillis = dateMillis,
            yearRange = 2000..CalendarDate.now().year,
            initialDisplayMode = DisplayMode.Picker,
            selectableDates = DatePickerSelectableDates()
        )
        // Dismissing only goes through uiState and sends no date. Confirming passes
        // selectedDateMillis, which is nullable, so the handler can receive null when no day is
        // picked.
        DatePickerDialog(
            onDismissRequest = { uiState.dismissDatePicker() },
            confirmButton = {
                TextButton(onClick = { eventHandler.onDateSelected(datePickerState.selectedDateMillis) }) {
                    Text(stringResource(android.R.string.ok))
                }
            }
        ) {
            DatePicker(state = datePickerState)
        }
    }

    // The sheet's texts read light on its dark fill.
    CompositionLocalProvider(LocalContentColor provides LocalColors.current.textPrimary) { Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(LocalDimens.current.contentPadding),
        verticalArrangement = Arrangement.spacedBy(LocalDimens.current.itemSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The list and done actions go straight to the event handler, and listButtonVisible is
        // passed through unchanged.
        DreamComponents.DorbenorBottomSheetComposable(
            eventHandler::onOpenListClicked,
            eventHandler::onDoneClicked,
            Modifier.fillMaxWidth(),
            uiState.listButtonVisible
        )

        Text(
            text = stringResource(2131953814),
            style = LocalTypography.current.sectionTitle
        )

        // Only premium users get the editable text field; everyone else sees an upgrade button in
        // its place.
        if (uiState.isPremium) {
            // weight(1f, fill = false) lets the field take at most the column's leftover height
            // without forcing it to fill it, so the chips and date button stay on screen. The
            // final argument is true only while not recording.
            JournalTextField(
                uiState.text,
                eventHandler::onTextChanged,
                eventHandler::onMicClicked,
                uiState.micVisible,
                uiState.isRecording,
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = EditorHorizontalPadding)
                    .weight(1f, fill = false),
                stringResource(2131953871),
                !uiState.isRecording
            )
        } else {
            UpgradeButton(eventHandler::onUpgradeClicked, stringResource(2131952130))
        }

        // The same spacing is used between chips in a row and between wrapped rows.
        val chipSpacing = LocalDimens.current.chipSpacing
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(chipSpacing),
            verticalArrangement = Arrangement.spacedBy(chipSpacing)
        ) {
            DreamTypeChips(uiState)
        }

        // The right-aligned date button is shown only when dateVisible is set, and a tap calls
        // onEditDateClicked.
        if (uiState.dateVisible) {
            ColoredButton(
                eventHandler::onEditDateClicked,
                LocalColors.current.buttonBackground,
                Modifier.align(Alignment.End)
            ) {
                DateButtonText(uiState)
            }
        }

        // Leaves empty space a quarter of the screen height tall below the content; for example, a
        // height of 2400 gives 600.
        VerticalSpacer(LocalScreenInfo.current.size.height / 4)
    } }
}
