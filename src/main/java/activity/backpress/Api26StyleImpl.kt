package activity.backpress

import androidx.core.view.WindowInsetsControllerCompat

/**
 * From API 26 the navigation bar takes dark icons too, so its scrim follows the content.
 */
open class Api26StyleImpl : Api23StyleImpl() {

    override fun navigationBarColor(navigationBarIsDark: Boolean): Int =
        if (navigationBarIsDark) DARK_SCRIM else LIGHT_SCRIM

    override fun setNavigationBarIcons(controller: WindowInsetsControllerCompat, navigationBarIsDark: Boolean) {
        controller.isAppearanceLightNavigationBars = !navigationBarIsDark
    }
}
