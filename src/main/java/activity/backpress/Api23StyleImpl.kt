package activity.backpress

import android.graphics.Color
import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import edge.AppContainer

/**
 * Edge to edge before API 26: the navigation bar can't take dark icons, so it keeps a dark scrim.
 */
open class Api23StyleImpl : AppContainer {

    override fun setUp(
        statusBarStyle: BackHandlerHolder,
        navigationBarStyle: BackHandlerHolder,
        window: Window,
        view: View,
        statusBarIsDark: Boolean,
        navigationBarIsDark: Boolean,
    ) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = navigationBarColor(navigationBarIsDark)
        val controller = WindowInsetsControllerCompat(window, view)
        controller.isAppearanceLightStatusBars = !statusBarIsDark
        setNavigationBarIcons(controller, navigationBarIsDark)
    }

    /** The scrim behind the navigation bar, dark so that its light icons stay readable. */
    open fun navigationBarColor(navigationBarIsDark: Boolean): Int = DARK_SCRIM

    open fun setNavigationBarIcons(controller: WindowInsetsControllerCompat, navigationBarIsDark: Boolean) {
    }

    override fun adjustLayout(window: Window) {
    }

    companion object {
        const val LIGHT_SCRIM = 0xE6FFFFFF.toInt()
        const val DARK_SCRIM = 0x801B1B1B.toInt()
    }
}
