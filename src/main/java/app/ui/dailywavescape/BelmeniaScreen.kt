package app.ui.dailywavescape

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.dorbenor.app.R
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.alarm.sounds.SoundsUiState

/**
 * The daily Belmenia tab in its plainest form: the shown style and theme (the visualisation itself is the
 * library's, which isn't rebuilt), whether the theme is liked and the music is on, and the style's themes to
 * choose from. A tap on the screen shows or hides the overlays; the like and music lines toggle them, and a tap on
 * the theme's name goes on to the next theme.
 */
@Composable
fun BelmeniaScreen(state: SoundsUiState, viewModel: BelmeniaViewModel) {
    val shown = state.theme.value
    Column(
        Modifier.fillMaxSize().padding(16.dp).clickable { viewModel.setOverlaysVisible(!state.playing.value) }
    ) {
        // A tap on the shown theme goes on to the style's next theme.
        TextButton(onClick = { BelmeniaActionLambda(viewModel, 1).invoke() }) {
            Text(shown.style.analyticsName + " / " + shown.theme.analyticsName())
        }
        if (state.playing.value) {
            TextButton(onClick = DailyThemeToggleAction(viewModel, 1)) {
                Text(stringResource(if (state.loading.value) R.string.belmenia_liked else R.string.belmenia_not_liked))
            }
            val musicOn = (state.selectedCategory as MutableState<*>).value == true
            TextButton(onClick = { BelmeniaActionLambda(viewModel, 0).invoke() }) {
                Text(stringResource(if (musicOn) R.string.belmenia_music_on else R.string.belmenia_music_off))
            }
            for (theme in state.categoryItems.value) {
                TextButton(onClick = { viewModel.onThemeSelected(theme) }, modifier = Modifier.fillMaxWidth()) {
                    Text(theme.analyticsName())
                }
            }
        }
    }
}
