/*
 * Builds the body of a modal bottom sheet for editing one recording. A header shows a localized
 * title joined to the recording's time, and below it sit category tabs and a label text field.
 * Every value is read from the SoundRecordingEditUiState passed in, and user actions go straight
 * to the given callbacks, with no state kept here.
 */
package app.recording2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.caltevex.R
import com.caltevex.soundrecordings.SoundClassificationCategory
import app.sleep.ui.TextFieldWidget
import app.ui.dailywavescape.DorbenorBottomSheetComposable
import j0.e_2

/**
 * Returns a composable lambda with a ColumnScope receiver rather than drawing itself, so the
 * caller places it in a column-scoped sheet slot.
 */
internal fun dorbenorModalBottomSheetContent(
    uiState: SoundRecordingEditUiState,
    onDismiss: () -> Unit,
    onCategorySelected: (SoundClassificationCategory) -> Unit,
    onSaveLabel: (String) -> Unit,
): @Composable ColumnScope.() -> Unit = {
    Column(modifier = e_2.i(Modifier)) {
        // The title is rebuilt on each recomposition from the current timeText, joined with a
        // bullet separator.
        val title = stringResource(R.string.recording_edit_sheet_title) + " \u2022 " + uiState.timeText
        DorbenorBottomSheetComposable.Header(
            titleContent = { dorbenorTitleText(title) },
            onDismiss = onDismiss,
            modifier = Modifier.fillMaxWidth().padding(top = AlarmViewModel.headerTopPadding),
        )
        Column {
            ComposeScreens.CategoryTabs(
                tabs = uiState.categoryTabs,
                selectedCategory = uiState.selectedCategory,
                onCategorySelected = onCategorySelected,
                tabPadding = AlarmViewModel.categoryTabsPadding,
            )
            // The resolved default label is passed next to the current label, and onSaveLabel
            // receives the text.
            TextFieldWidget.LabelTextField(
                uiState.label,
                uiState.defaultLabel.resolve(),
                onSaveLabel,
                Modifier
                    .padding(AlarmViewModel.labelFieldPadding)
                    .heightIn(min = AlarmViewModel.labelFieldMinHeight)
                    .fillMaxWidth(),
            )
        }
    }
}
