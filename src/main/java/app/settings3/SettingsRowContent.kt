/*
 * Builds several pieces of a settings row from one callable object whose `kind` picks the branch:
 * a trailing chevron, an animated check mark, a bottom-padding modifier, a snooze button label, a
 * measure-and-place step, and a chain of padding, optional scrolling and insets. `invoke` casts
 * its three untyped arguments differently in each branch. The shared `enabled` flag changes the
 * output of every branch, whether that is alpha, text, padding, placement or scrolling.
 */
package app.settings3

import androidx.compose.material3.l6_2
import androidx.compose.material3.ua_2
import androidx.compose.ui.layout.k
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope

import com.dorbenor.app.R

import androidx.compose.runtime.Composer
import i1.*

import app.items.InsetsHolder
import app.items.InsetsPadding
import app.items.RowContentScope

import app.animation.AnimationHelpers
import app.compose.callbacks.ComposeFunction3
import app.theme3.AppDimens
import app.theme3.TextStyles
import app.theme3.ThemeColorsAdapter
import app.theme3.ThemeUtils
import app.ui.util2.ViewUtils
import app.util2.SharedHelpers
import app.ui.compose.ComposeHelpers
import app.ui.compose.SliderHelpers
import app.coroutines3.AppUtils
import app.util4.UiUtilsKt
import app.coroutines3.ChartUtils
import app.scroll.ScrollHelpers
import androidx.compose.ui.Modifier
import ui.ModifierCompanion
import app.unit.LayoutConstraints
import app.unit.SizeValues

class SettingsRowContent(@JvmField val enabled: Boolean, @JvmField val kind: Int) : ComposeFunction3 {
    constructor(enabled: Boolean) : this(enabled, 1)

    /**
     * Any `kind` outside 0 to 4, negatives included, falls through to the last branch. Arguments
     * of the wrong type for the chosen branch fail at the casts with a ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any = when (kind) {
        0 -> { // chevron at the end of a settings item
            p1 as RowContentScope
            val composer = p2 as Composer
            val flags = p3 as Int
            // The body draws only when `shouldExecute` allows it; otherwise `skipToGroupEnd`
            // leaves the group's earlier output in place.
            if (composer.shouldExecute(flags and 0x1, (flags and 0x11) != 0x10)) {
                val painter = ViewUtils.loadPainter(R.drawable.ic_chevron_right, 0, composer)
                val size = SettingsDefaults.trailingIconSize
                // The same `trailingIconSize` sets both width and height, so the chevron is
                // square.
                val modifier = androidx.compose.foundation.layout.d_2.p(
                    ModifierCompanion, SizeValues.width(size), SizeValues.height(size)
                )
                // A disabled row dims the chevron to half opacity (0.5); an enabled row draws it
                // at full opacity (1.0).
                SharedHelpers.image(
                    painter, modifier, null, null, k.a,
                    if (enabled) 1.0f else 0.5f, composer, 24624, 76
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        1 -> { // animated check mark at the end of a settings item
            p1 as RowContentScope
            val composer = p2 as Composer
            val flags = p3 as Int
            if (composer.shouldExecute(flags and 0x1, (flags and 0x11) != 0x10)) {
                // The alpha is animated rather than set directly, so toggling `enabled` fades the
                // check mark instead of switching it instantly.
                val alpha = AnimationHelpers.animateFloat(
                    UiUtilsKt.enabledAlpha(0.15f, 1, enabled), null, "iconAlpha", composer, 3072, 22
                )
                AppUtils.spacer(
                    (composer.consume(ThemeUtils.localDimens) as AppDimens).smallSpacing, composer, 0
                )
                val painter = ViewUtils.loadPainter(R.drawable.ic_check, 0, composer)
                val tint =
                    (composer.consume(ThemeUtils.localColors) as ThemeColorsAdapter)
                        .accent
                // The animated value is read through `getValue` and converted to a float before it
                // is applied to the icon's modifier; the tint comes from the theme's accent
                // colour.
                ComposeHelpers.icon(painter, SliderHelpers.applyAlpha(
                    ModifierCompanion, (alpha.getValue() as Number).toFloat()), tint, null, null, composer, 0, 24
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        2 -> { // bottom padding modifier
            val modifier = p1 as Modifier
            val composer = p2 as Composer
            p3 as Int
            // This branch returns a Modifier rather than Unit. The replace group opened here must
            // be closed by the `end(false)` below before the value is returned.
            composer.startReplaceGroup(495921494)
            // Only the bottom padding is computed from `enabled`; the three other sides are passed
            // as zero.
            val rememberedModifier = androidx.compose.foundation.layout.a_2.r(
                modifier,
                0.0f, 0.0f, 0.0f,
                ChartUtils.bottomPadding(0, composer, enabled), 7
            )
            composer.end(false)
            rememberedModifier
        }
        3 -> { // snooze button label
            p1 as RowContentScope
            val composer = p2 as Composer
            val flags = p3 as Int
            if (composer.shouldExecute(flags and 0x1, (flags and 0x11) != 0x10)) {
                val base = "Snooze 10s"
                // When `enabled` is false the label becomes "Snooze 10s\nStdAlarmOnly", which puts
                // the second word on its own line.
                val text = base.plus(if (enabled) "" else "\nStdAlarmOnly")
                val textStyle =
                    (composer.consume(ThemeUtils.localTextStyles) as TextStyles)
                        .buttonLabel
                ua_2.d(
                    text, null, 0L, 0L, null, null, 0L, null, 0L,
                    0, false, 0, 0, null, textStyle, composer, 0, 0, 131070
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        4 -> { // measures the content and places it
            val scope = p1 as MeasureScope
            val measurable = p2 as Measurable
            val constraints = p3 as LayoutConstraints
            // The content is measured with the raw constraint value. The placeable's `a_3` and `b`
            // values are then passed to `f0`, together with an `l6_2` built from the placeable and
            // `enabled`.
            val placeable = measurable.y(constraints.value)
            scope.f0(placeable.a_3, placeable.b, l6_2(5, placeable, enabled))
        }
        else -> { // padding, optional scrolling and insets for the content
            val base = p1 as Modifier
            val composer = p2 as Composer
            p3 as Int
            // These two nested groups close in reverse order: the inner one at the first
            // `end(false)`, the outer one at the last.
            composer.startReplaceGroup(1008768171)
            composer.startReplaceGroup(-1236390900)
            val dimensLocal = ThemeUtils.localDimens
            val width = (composer.consume(dimensLocal) as AppDimens).contentPadding
            // Half of the content padding is used for the vertical steps. For example, a
            // `contentPadding` of 16 gives 8 for each of those steps.
            val half = width / 2
            val modifier = androidx.compose.foundation.layout.a_2.r(
                base,
                0.0f, half, 0.0f, 0.0f, 13
            )
            composer.consume(dimensLocal) as AppDimens
            val padded = androidx.compose.foundation.layout.a_2.p(
                modifier,
                0.0f, half, 1
            )
            // Scrolling is attached only when `enabled` is true, and `rememberScroll` is called
            // only in that case, inside the inner group.
            val navModifier = if (enabled) {
                ScrollHelpers.scrollable(padded, ScrollHelpers.rememberScroll(composer), true)
            } else {
                padded
            }
            composer.end(false)
            composer.consume(dimensLocal) as AppDimens
            val paddedAgain = androidx.compose.foundation.layout.a_2.p(
                navModifier,
                0.0f, half, 1
            )
            // The insets are applied after the two half-padding steps, so they add to that spacing
            // instead of replacing it.
            val withInsets = InsetsPadding.padding(
                paddedAgain,
                InsetsHolder.current(composer).insets
            )
            composer.consume(dimensLocal) as AppDimens
            // The last step uses the full `width`, not `half`, and its result is the value this
            // branch returns.
            val result = androidx.compose.foundation.layout.a_2.p(
                withInsets,
                width, 0.0f, 2
            )
            composer.end(false)
            result
        }
    }
}
