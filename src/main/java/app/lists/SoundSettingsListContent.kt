package app.lists

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.settings2.SettingsContentLambda
import app.settings2.SoundSettingsState
import app.settings2.SoundsNavigator
import app.settings2.UiItemAction
import com.dorbenor.app.ui.sounds.SoundsComposables
import com.dorbenor.app.ui.sounds.SoundsDefaults

/**
 * The gentle awakening screen's list: its head (SettingsContentLambda kind 1: title, controls and
 * category tabs), then the sounds of the shown category; the play end previews a sound, a tap on the
 * row chooses it.
 */
class SoundSettingsListContent(
    private val state: SoundSettingsState,
    private val callbacks: SoundsNavigator,
) : (LazyListScope) -> Unit {
    override fun invoke(list: LazyListScope) {
        list.item(key = "head") {
            (q1.g_2.d(-1430305224, SettingsContentLambda(callbacks, state, 1), androidx.compose.runtime.currentComposer)
                as androidx.compose.runtime.internal.ComposableLambda).invoke(this, androidx.compose.runtime.currentComposer, 0)
        }
        list.items(state.categoryItems[state.selectedCategory].orEmpty()) { item ->
            SoundsComposables.SelectableSoundRow(
                onPlayClick = UiItemAction(callbacks, item, 0),
                onRowClick = UiItemAction(callbacks, item, 1),
                item = item,
                selection = SoundsDefaults.Selection.Multiple
            )
        }
    }
}
