package activity.backpress

import android.graphics.Color
import android.view.View
import android.view.Window

/**
 * From API 29 the system keeps the bars readable itself, so the navigation bar is transparent and
 * the system adds its contrast scrim.
 */
open class Api29StyleImpl : Api28StyleImpl() {

    override fun setUp(
        statusBarStyle: BackHandlerHolder,
        navigationBarStyle: BackHandlerHolder,
        window: Window,
        view: View,
        statusBarIsDark: Boolean,
        navigationBarIsDark: Boolean,
    ) {
        super.setUp(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark)
        window.isStatusBarContrastEnforced = false
        window.isNavigationBarContrastEnforced = true
    }

    override fun navigationBarColor(navigationBarIsDark: Boolean): Int = Color.TRANSPARENT
}
