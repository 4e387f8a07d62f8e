package app.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import styles.GradientColors

/**
 * The app's buttons under the facade name that the compiled bodies call (ButtonsKt.OutlinedField with
 * the composer, its flags and a mask of the arguments left at their default, bit 0 the first).
 */
object ButtonsKt {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun OutlinedField(
        onClick: Function0<*>?, modifier: Modifier?, colors: GradientColors?, enabled: Boolean, shape: Any?,
        rippleConfiguration: Any?, interactionSource: Any?, contentPadding: Any?, minSize: Long, content: Any,
        composer: Composer, changed: Int, mask: Int,
    ) {
        // The bodies hand a composable lambda (q1.b_2), which the runtime calls with the scope, the composer and flags.
        val body: @Composable RowScope.() -> Unit =
            if (content is ComposableLambda) ({ content.invoke(this, currentComposer, 0) }) else content as @Composable RowScope.() -> Unit
        val field: @Composable () -> Unit = {
            val click = onClick as (() -> Unit)?
            val fieldModifier = if (mask and 2 != 0 || modifier == null) Modifier else modifier
            if (mask and 4 != 0 || colors == null) {
                app.screen.OutlinedField(click, fieldModifier, enabled = if (mask and 8 != 0) click != null else enabled, content = body)
            } else {
                app.screen.OutlinedField(click, fieldModifier, colors, if (mask and 8 != 0) click != null else enabled, content = body)
            }
        }
        (field as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** CircleShadow with its flags and composer first; mask bit 1 leaves onClick, bit 2 enabled at their defaults. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun CircleShadow(changed: Int, mask: Int, composer: Composer, onClick: Function0<*>?, modifier: Modifier, enabled: Boolean) {
        val shadow: @Composable () -> Unit = {
            app.screen.CircleShadow(modifier, if (mask and 2 != 0) null else onClick as (() -> Unit)?, mask and 4 != 0 || enabled)
        }
        (shadow as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
