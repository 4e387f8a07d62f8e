package app.container

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.alarm.sounds.AlarmSoundsUiState
import app.alarm.sounds.SoundCategoryViewModel
import com.dorbenor.app.R
import com.dorbenor.app.ui.sounds.SoundsComposables
import com.dorbenor.app.ui.sounds.SoundsDefaults

/** The alarm sounds screen. */
object AppContainer {

    /** The alarm sounds: the play end previews one, a tap selects it (a locked one asks for premium). */
    @JvmStatic
    @Composable
    fun Screen(uiState: AlarmSoundsUiState, eventHandler: SoundCategoryViewModel) {
        Column(Modifier.fillMaxSize().systemBarsPadding().padding(16.dp)) {
            Text(stringResource(R.string.sound_subtitle_alarm))
            LazyColumn {
                items(uiState.categoryItems[uiState.selectedCategory].orEmpty()) { item ->
                    SoundsComposables.SelectableSoundRow(
                        onPlayClick = { eventHandler.accept(item) },
                        onRowClick = { eventHandler.onSoundClicked(item) },
                        item = item,
                        selection = if (uiState.isLoading) SoundsDefaults.Selection.Multiple else SoundsDefaults.Selection.Single
                    )
                }
            }
        }
    }
}
