package activity.backpress

import android.view.Window
import android.view.WindowManager

/**
 * From API 30 the content reaches into cutouts on every edge.
 */
open class Api30StyleImpl : Api29StyleImpl() {

    override fun adjustLayout(window: Window) {
        window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
    }
}
