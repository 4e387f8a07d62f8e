package app.ui.screens

import android.content.SharedPreferences
import androidx.compose.material3.ua_2
import app.compose.callbacks.ComposeFunction3
import androidx.compose.runtime.Composer as UiComposer
import i1.*

/**
 * Composable text content and shared-preference writers, selected by [kind].
 * The content kinds show [key] as text; the writer kinds store their value under [key].
 */
class ComposeActionLambda(
    @JvmField val key: String,
    @JvmField val kind: Int,
) : ComposeFunction3 {

    /**
     * Content kinds 0 to 5 use p2 as the UiComposer and p3 as the change flags. Writer kinds 6 and
     * up use p1 as the SharedPreferences.Editor and p3 as the value. Every kind returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p2 as UiComposer
                val changed = p3 as Int
                // Skips the content when nothing it depends on has changed.
                if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
                    ua_2.d(key, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipGroup()
                }
            }

            7 -> {
                val editor = p1 as SharedPreferences.Editor
                editor.putInt(key, p3 as Int)
            }

            8 -> {
                val editor = p1 as SharedPreferences.Editor
                // p3 may be null. The editor treats a null string as removing the key.
                editor.putString(key, p3 as String?)
            }

            10 -> {
                val editor = p1 as SharedPreferences.Editor
                editor.putLong(key, p3 as Long)
            }

            else -> {
                // Every kind not listed above, including negative ones, is a Boolean writer. p3
                // must then be a Boolean or the cast throws ClassCastException.
                val editor = p1 as SharedPreferences.Editor
                editor.putBoolean(key, p3 as Boolean)
            }
        }
        return Unit
    }
}
