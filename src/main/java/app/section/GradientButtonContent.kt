/*
 * Draws the label inside a follow-us button, chosen by index. Indices 0 and 1 give an
 * icon-plus-text row for TikTok and Instagram; higher indices give text only. It can be called
 * through Content from any RowScope, or used as a Function3 content lambda, whose invoke wraps
 * Content.
 */
package app.section

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.dorbenor.app.R

import app.layout.ScreenDefaults
import theme.LocalTextStyles
import app.ui.icons.AppIcon
import spacer.HorizontalSpacer

/** Labels of gradient and transparent buttons, selected by [lambdaIndex]. */
class GradientButtonContent(
    private val config: ScreenDefaults,
    private val lambdaIndex: Int
) : Function3<RowScope, Composer, Int, Unit> {
    /** The label as a button's content lambda; the flag is not read. */
    constructor(config: ScreenDefaults, lambdaIndex: Int, unused: Boolean) : this(config, lambdaIndex)

    /**
     * The cast treats the composable lambda as a function taking the Composer and a changed mask.
     * The incoming changed value is not forwarded; 0 is passed instead.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        val label: @Composable () -> Unit = { Content(scope) }
        (label as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    @Composable
    fun Content(scope: RowScope) {
        // Any index other than 0 to 3, negative ones included, falls through to the last label.
        when (lambdaIndex) {
            // The gap between icon and text is the same contentSpacing that ScreenLayoutContent
            // uses between the buttons.
            0 -> {
                AppIcon(R.drawable.ic_tiktok, Modifier.size(SocialIconSize))
                HorizontalSpacer(config.contentSpacing)
                config.ButtonText(stringResource(2131952339), style = LocalTextStyles.current.labelLarge)
            }
            1 -> {
                AppIcon(R.drawable.ic_instagram, Modifier.size(SocialIconSize))
                HorizontalSpacer(config.contentSpacing)
                config.ButtonText(stringResource(2131952338), style = LocalTextStyles.current.labelLarge)
            }
            // Index 2 is the label of the transparent dismiss button in ScreenLayoutContent.
            2 -> config.ButtonText(stringResource(2131952682))
            3 -> config.ButtonText(stringResource(2131951993))
            else -> config.ButtonText(stringResource(2131952113))
        }
    }
}
