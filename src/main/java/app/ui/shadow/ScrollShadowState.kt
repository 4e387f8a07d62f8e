package app.ui.shadow

import analytics2.MappedFunction
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.Dp
import app.theme3.AppDimens

class ScrollShadowState(
    val scrollTranslate: MappedFunction
) {
    val elevation: Dp = AppDimens.smallPadding
    /**
     * This path is reused and reset on every draw instead of being allocated per frame.
     */
    val outline: Path = Path()
}
