/*
 * Shared sizes, colors and text styles for settings rows, plus the invisible full-width tap area
 * placed at the end of the list. Plain values are fixed at object initialization from the default
 * colors and dimensions. The @Composable functions read the current theme locals, so they follow
 * the active theme. Several members are aliases that forward to another member.
 */
package app.settings3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.colorstate.ColorStates
import app.theme3.AppColors
import app.theme3.AppDimens
import theme.LocalAppColors
import app.theme3.LocalAppDimens
import theme.LocalAppTypography
import app.ui.util2.ViewUtils

object SettingsDefaults {
    val titleColor = AppColors.Default.textPrimary
    val subtitleColor = AppColors.Default.textSecondary
    val spacing = AppDimens.screenPadding
    val iconPadding = 24f
    /**
     * Packs 10f and 18f into one value through ViewUtils.packFloats.
     */
    val contentPadding =
        ViewUtils.packFloats(
            10f,
            18f,
        )
    val buttonHeight = 96.dp

    val minRowHeight = 64f

    /**
     * Caption style in the current content color at 58% alpha, so it adapts to the color around
     * it.
     */
    @Composable
    fun titleTextStyle() =
        LocalAppTypography.current.caption.copy(
            color = LocalContentColor.current.copy(alpha = 0.58f),
        )

    /**
     * Body style whose color comes from ColorStates.enabledColor, given the theme text color and
     * the enabled flag; the result is cast to Color.
     */
    @Composable
    fun enabledTextStyle(enabled: Boolean) =
        LocalAppTypography.current.body.copy(
            color = ColorStates.enabledColor(LocalAppColors.current.textColor, enabled, false, 6) as Color,
        )

    /**
     * Uses the screen padding on both sides, the small gap on top and the medium gap at the
     * bottom.
     */
    @Composable
    fun defaultContentPadding() =
        PaddingValues(
            start = spacing,
            top = LocalAppDimens.current.gapSmall,
            end = spacing,
            bottom = LocalAppDimens.current.gapMedium,
        )

    /** The one-pixel line between two rows. */
    val dividerColor = Color(AppColors.Default.border.toULong())
    val horizontalPadding = spacing
    /**
     * The float fields become dp here: 64f gives a 64.dp minimum height, and 24f gives a 24.dp
     * icon size.
     */
    val minItemHeight = minRowHeight.dp
    val iconSize = iconPadding.dp

    /** A section's heading. */
    @Composable
    fun headerStyle() = titleTextStyle()

    @Composable
    fun headerPadding() = defaultContentPadding()

    /** A row's title, faded while the row is disabled. */
    @Composable
    fun titleStyle(enabled: Boolean) = enabledTextStyle(enabled)

    /** The hidden tap area at the end of a settings list (DebugSpaceItem). */
    @Composable
    fun DebugSpace(onClick: () -> Unit) = SettingsButton(onClick)

    /**
     * Draws an empty Box, full width and 96.dp tall, that only responds to taps. Indication is
     * null, so no press feedback shows, and the interaction source is remembered so it survives
     * recomposition.
     */
    @Composable
    fun SettingsButton(onClick: () -> Unit) {
        Box(
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .height(buttonHeight)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClick,
                ),
        )
    }
}
