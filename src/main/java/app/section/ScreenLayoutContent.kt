/*
 * Builds the two slots that FollowUsScreen hands to BasicScreenLayout. Index 0 gives the bottom
 * column of TikTok, Instagram and dismiss buttons; any other index gives a top bar with a close
 * icon. Each button only forwards its tap to the EventHandler, which the fragment supplies as its
 * view model. Labels come from GradientButtonContent, whose indices match the button order here.
 * Spacing and padding come from the ScreenDefaults passed in by the layout slot.
 */
package app.section

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

import app.layout.ScreenDefaults
import app.layout.pressAlpha
import app.theme3.LocalAppDimens
import app.theme3.LocalThemeColors
import app.ui.buttons.GradientButton
import app.ui.buttons.TransparentButton

/** Slots of the follow-us screen layout: 0 is the button column, anything else the close button. */
class ScreenLayoutContent(
    private val handler: EventHandler,
    private val layoutIndex: Int
) {
    /**
     * h is the receiver that BasicScreenLayout's slot lambdas pass on as this.
     */
    @Composable
    fun Content(h: ScreenDefaults) {
        when (layoutIndex) {
            0 -> {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(h.contentSpacing),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Both social buttons use the theme's gradient and full width, so they line up
                    // in the column.
                    GradientButton(
                        { handler.onTikTokClicked() },
                        Modifier.fillMaxWidth(),
                        LocalThemeColors.current.buttonGradient
                    ) {
                        // this here is the button's RowScope, which the label draws into; index 0
                        // selects the TikTok label.
                        GradientButtonContent(h, 0).Content(this)
                    }
                    GradientButton(
                        { handler.onInstagramClicked() },
                        Modifier.fillMaxWidth(),
                        LocalThemeColors.current.buttonGradient
                    ) {
                        GradientButtonContent(h, 1).Content(this)
                    }
                    // The dismiss button has no gradient; its modifier is built inside composed,
                    // so pressAlpha(0.3f) is created per use within composition.
                    TransparentButton(
                        { handler.onDismissClicked() },
                        Modifier.composed { pressAlpha(0.3f) }
                    ) {
                        GradientButtonContent(h, 2).Content(this)
                    }
                }
            }
            else -> {
                // TopStart only sets the default for children; the close button overrides it with
                // align(TopEnd), which places it at the top right in left-to-right layouts.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(h.contentPadding),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The padding comes before minimumInteractiveComponentSize, so it surrounds
                    // the Material minimum touch target rather than counting toward it.
                    IconButton(
                        onClick = { handler.onCloseClicked() },
                        modifier = Modifier
                            .padding(LocalAppDimens.current.spacingMedium)
                            .align(Alignment.TopEnd)
                            .minimumInteractiveComponentSize()
                    ) {
                        FollowUsCloseIcon()
                    }
                }
            }
        }
    }
}
