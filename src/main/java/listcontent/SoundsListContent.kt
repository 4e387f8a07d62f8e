package listcontent

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import app.alarm.sounds.OptionItemAction
import app.alarm.sounds.SoundItemListener
import app.alarm.sounds.SoundsContract
import app.alarm.sounds.SoundsScreenLambda
import app.alarm.sounds.SoundsUiState
import com.dorbenor.app.ui.model.SoundUiItem
import com.dorbenor.app.ui.sounds.SoundsComposables
import com.dorbenor.app.ui.sounds.SoundsDefaults

/**
 * The alarm sounds screen's list: its head (SoundsScreenLambda kind 1: title, controls and category
 * tabs), then the sounds of the chosen category; the play end previews a sound, a tap on the row
 * chooses it (OptionItemAction kind 0).
 */
@Suppress("UNCHECKED_CAST")
class SoundsListContent(
    private val state: SoundsUiState,
    private val owner: SoundsContract,
) : (LazyListScope) -> Unit {
    override fun invoke(list: LazyListScope) {
        list.item(key = "head") { SoundsScreenLambda(owner, state, 1).invoke(this) }
        list.items((state.details as State<List<SoundUiItem>>).value) { item ->
            SoundsComposables.SelectableSoundRow(
                onPlayClick = { owner.accept(item) },
                onRowClick = OptionItemAction(owner as SoundItemListener, item, 0),
                item = item,
                selection = (state.title as State<SoundsDefaults.Selection>).value
            )
        }
    }
}
