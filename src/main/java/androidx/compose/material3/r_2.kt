/*
 * Passes calls for Material 3 Button, IconButton and HorizontalDivider on to the library, turning
 * a bit mask into default arguments. A bit that is set takes the library default for that
 * parameter, where bit n is the parameter at index n in the call; for Button and IconButton
 * onClick is bit 0, so modifier is bit 1 (value 2). A null modifier, shape, colors or content
 * padding also falls back to the default even with its bit clear. Each method builds a composable
 * lambda and calls it as a two-argument function with the given composer and 0, so the changed
 * value passed in is not used.
 */
package androidx.compose.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import q1.composableAs
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Material 3's buttons under the short name that the tree's hand-written bodies call; a trailing
 * mask names the arguments left at their default (bit 0 the first). Each hands on to the library.
 */
object r_2 {
    /** Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?, content: Any,
        composer: Composer, changed: Int, mask: Int,
    ) {
        // content is turned by composableAs into the row-scoped body that Button expects.
        val body: @Composable RowScope.() -> Unit = composableAs(content)
        // With mask 6 both modifier and enabled take their defaults, so the button is enabled and
        // unmodified whatever was passed. Elevation with bit 5 clear is passed as given, null
        // included, and a clear bit 6 keeps the given border.
        val button: @Composable () -> Unit = {
            Button(
                onClick = onClick as () -> Unit,
                modifier = if (mask and 2 != 0 || modifier == null) Modifier else modifier,
                enabled = if (mask and 4 != 0) true else enabled,
                shape = if (mask and 8 != 0 || shape == null) ButtonDefaults.shape else shape,
                colors = if (mask and 16 != 0 || colors == null) ButtonDefaults.buttonColors() else colors,
                elevation = if (mask and 32 != 0) ButtonDefaults.buttonElevation() else elevation,
                border = if (mask and 64 != 0) null else border,
                contentPadding = if (mask and 128 != 0 || contentPadding == null) ButtonDefaults.ContentPadding else contentPadding,
                content = body,
            )
        }
        (button as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** IconButton(onClick, modifier, enabled, colors, interactionSource, content) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun e(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?,
        interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int, mask: Int,
    ) {
        // content is turned by composableAs into IconButton's plain composable body.
        val body: @Composable () -> Unit = composableAs(content)
        // Colors fall back to iconButtonColors() on bit 3 or null; a set bit 4 passes a null
        // interaction source.
        val button: @Composable () -> Unit = {
            IconButton(
                onClick = onClick as () -> Unit,
                modifier = if (mask and 2 != 0 || modifier == null) Modifier else modifier,
                enabled = if (mask and 4 != 0) true else enabled,
                colors = if (mask and 8 != 0 || colors == null) IconButtonDefaults.iconButtonColors() else colors,
                interactionSource = if (mask and 16 != 0) null else interactionSource,
                content = body,
            )
        }
        (button as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** HorizontalDivider(modifier, thickness, color) */
    @JvmStatic
    fun d(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, mask: Int) {
        // Here modifier is parameter 0, so bit 0 defaults it; thickness 2f becomes 2.dp, and the
        // packed colour is read as a Color unless bit 2 picks DividerDefaults.color.
        val divider: @Composable () -> Unit = {
            HorizontalDivider(
                modifier = if (mask and 1 != 0 || modifier == null) Modifier else modifier,
                thickness = if (mask and 2 != 0) DividerDefaults.Thickness else thickness.dp,
                color = if (mask and 4 != 0) DividerDefaults.color else Color(color.toULong()),
            )
        }
        (divider as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
