package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorbenor.app.R

/** Sizes of the sound check's pages. */
object SoundCheckDimens {
    val footerHeight = 72.dp
}

/**
 * A sound check page: [content] inside [contentPadding], with [footer] at the bottom. [scrollable]
 * is not used by these pages.
 */
@Composable
fun SoundCheckScreenLayout(
    content: @Composable () -> Unit,
    modifier: Modifier,
    contentPadding: PaddingValues,
    scrollable: Boolean,
    footer: @Composable () -> Unit,
) {
    Box(modifier) {
        Box(Modifier.padding(contentPadding)) { content() }
        Box(Modifier.align(Alignment.BottomCenter).fillMaxWidth().height(SoundCheckDimens.footerHeight)) { footer() }
    }
}

/** The age ranges that the sound check asks for, as the age saved with the answers. */
private val ageGroups = listOf(18, 25, 35, 45, 55, 65)

/**
 * Asks the user's age: a picked age is shown as [selectedAge], stores the tone found and leads to
 * the summary, its answers logged with that age.
 */
@Composable
fun AgeSelection(uiState: SoundCheckUiState, eventHandler: SoundCheckEventHandler, selectedAge: Int, onSelect: (Int) -> Unit) {
    Column(
        Modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.sound_check_age_question))
        for (age in ageGroups) {
            OutlinedButton(onClick = {
                onSelect(age)
                val viewModel = eventHandler as SoundCheckViewModel
                viewModel.commitSelection(SummaryScreen)
                viewModel.logPendingChoices(age)
            }) {
                Text(stringResource(R.string.sound_check_age_group, age))
            }
        }
    }
}

/** The hint under the age question. */
@Composable
fun AgeFooter(uiState: SoundCheckUiState, selectedAge: Int) {
    Text(stringResource(R.string.sound_check_age_hint), Modifier.padding(24.dp))
}
