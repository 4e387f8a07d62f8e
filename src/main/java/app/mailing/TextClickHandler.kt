/*
 * Routes a link click by kind and ignores which link was clicked.
 */
package app.mailing

import androidx.compose.ui.text.u_2
import app.upgrade.ScreenCallbacks

class TextClickHandler(
    val target: Any,
    val kind: Int,
) {

    fun onLinkClick(clicked: u_2) {
        // Kind 0 calls target as a no-argument function; any other kind treats target as
        // ScreenCallbacks. A target of the wrong type makes the cast throw.
        when (kind) {
            0 -> {
                val callback = target as Function0<*>
                callback()
            }
            else -> {
                val callbacks = target as ScreenCallbacks
                callbacks.onStayInTheLoopClick()
            }
        }
    }
}
