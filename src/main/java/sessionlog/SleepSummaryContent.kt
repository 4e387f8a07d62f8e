/*
 * Draws one part of the session log's action bar, chosen by variant. It reads the session state's
 * loading flag, selected count and checked flag. Clicks go to the matching ComposeScreens
 * callback.
 */
package sessionlog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import app.session.SessionState
import app.ui.button.TextBarButton
import app.ui.theme.LocalDimensions
import com.dorbenor.ui.bar.ActionBarButtons

class SleepSummaryContent(
    private val state: SessionState,
    private val actions: ComposeScreens,
    private val variant: Int,
) {

    // The variant selects which part of the bar is drawn
    @Composable
    fun Content() {
        when (variant) {
            1 -> {
                // While loading is true, variant 1 draws nothing at all.
                if (!state.loading.value) {
                    TextBarButton(
                        onClick = { actions.onBack() },
                        text = stringResource(2131953664),
                    )
                }
            }

            3 -> {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.spacingSmall),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The icon button is always drawn for variant 3.
                    ActionBarButtons.IconButton(({ actions.onClick() }))

                    // The count text appears only when it is above zero. With no selection, the
                    // icon stands alone.
                    if (state.appData.selectedCount.value > 0) {
                        Text(state.appData.selectedCount.value.toString())
                    }
                }
            }

            else -> {
                // This branch covers every variant other than 1 and 3. The delete button replaces
                // the divider only while isChecked is true.
                if (state.appData.isChecked) {
                    ActionBarButtons.DeleteButton(({ actions.onDelete() }))
                } else {
                    ActionBarButtons.Divider()
                }
            }
        }
    }

}
