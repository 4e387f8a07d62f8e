package app.ui.freesounds

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.layout.ScreenDefaults
import app.selection.ItemSelector

/**
 * The free sounds sheet's list: one row for each unlocked preset sound, which plays it on a tap (or
 * stops it when it is playing), through [eventHandler].
 */
class ComposeLambda(val uiState: ItemSelector, val eventHandler: ComposeScreens) :
    Function3<ScreenDefaults, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(defaults: ScreenDefaults, composer: Composer, changed: Int) {
        val list: @Composable () -> Unit = {
            for (item in uiState.items) {
                Row(
                    Modifier.fillMaxWidth().clickable { eventHandler.onItemClicked(item) }
                        .padding(horizontal = defaults.contentPadding, vertical = 12.dp)
                ) {
                    Text(if (item.isPlaying) "${item.title} ■" else "${item.title} ▶")
                }
            }
        }
        (list as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
