package app.chart

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.dorbenor.app.ui.placement.PlacementUiState
import app.util2.composeAt

/** Content of a picker's option, given its index; kind 25: the placement sheet's option label, centred. */
class u0_2(val kind: Int, val state: Any?, val scope: Any?) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(index: Any?, composer: Any?, changed: Any?): Any? {
        when (kind) {
            else -> composeAt(composer as Composer) { Text(text = stringResource(PlacementUiState.Placement.entries[index as Int].res), textAlign = TextAlign.Center) }
        }
        return Unit
    }
}
