package app.ui.render

import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat

/**
 * The status bar icons' appearance of a window, as API 23 and later set it.
 */
open class WindowController23(val window: Window) {

    /** Dark icons when [light] is true (for light content behind the bar), light icons otherwise. */
    open fun setAppearanceLight(light: Boolean) {
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = light
    }
}

/**
 * The status bar icons' appearance of a window on API 26 and later.
 */
open class WindowController26(window: Window) : WindowController23(window)

/**
 * The status bar icons' appearance of a window on API 30 and later.
 */
open class WindowController30(window: Window) : WindowController26(window)

/**
 * The status bar icons' appearance of a window on API 35 and later.
 */
open class WindowController35(window: Window) : WindowController30(window)
