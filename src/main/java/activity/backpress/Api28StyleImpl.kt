package activity.backpress

import android.view.Window
import android.view.WindowManager

/**
 * From API 28 the content reaches into a cutout along the short edges.
 */
open class Api28StyleImpl : Api26StyleImpl() {

    override fun adjustLayout(window: Window) {
        window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }
}
