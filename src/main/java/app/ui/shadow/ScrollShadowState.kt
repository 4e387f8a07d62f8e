package app.ui.shadow

import analytics2.MappedFunction
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.Dp
import com.dorbenor.app.ui.sounds.SoundsComposables
import stats.FloatArrayStats

class ScrollShadowState(
    val scrollTranslate: MappedFunction
) : FloatArrayStats() {
    val elevation: Dp = SoundsComposables.smallPadding
    /**
     * This path is reused and reset on every draw instead of being allocated per frame.
     */
    val outline: Path = Path()
}
