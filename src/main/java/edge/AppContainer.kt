package edge

import android.view.View
import android.view.Window
import activity.backpress.BackHandlerHolder

/**
 * Lays an activity's window out edge to edge, the way the running Android version allows;
 * EdgeToEdgeActivity picks the implementation by API level.
 */
interface AppContainer {
    /**
     * Draws the window behind the status and navigation bars, and makes the bars' icons light or
     * dark to suit the content behind them.
     */
    fun setUp(
        statusBarStyle: BackHandlerHolder,
        navigationBarStyle: BackHandlerHolder,
        window: Window,
        view: View,
        statusBarIsDark: Boolean,
        navigationBarIsDark: Boolean,
    )

    /** Lets the content reach into a display cutout where the API level allows it. */
    fun adjustLayout(window: Window)
}
