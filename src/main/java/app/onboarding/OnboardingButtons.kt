/*
 * Holds the shared sizes and modifier helpers of the onboarding screens, along with the bottom
 * call-to-action button. BottomButton builds its modifier in a fixed order: horizontal screen
 * padding first, then the safe-area inset plus dimens.bottomPadding when withBottomPadding is
 * true, then d_2.y, then pressScale. It passes the result to AppButton with the theme's button
 * background and symmetric content padding.
 */
package app.onboarding

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp
import app.layout.bottomSafePadding
import theme.LocalColors
import app.theme.LocalDimens
import app.theme.pressScale
import app.ui.buttons.AppButton
import app.ui.common.selectionHighlight

object OnboardingButtons {

    val largeImageSize = 128.dp
    val imageSize = 100.dp
    val buttonHeight = 48.dp
    val smallButtonHeight = 40.dp
    val maxContentWidth = 240.dp

    fun selectionModifier(modifier: Modifier, enabled: Boolean = true): Modifier {
        // composed defers selectionHighlight until the modifier is applied in composition, giving
        // each use site its own instance.
        return modifier.composed { selectionHighlight(enabled) }
    }

    @Composable
    fun BottomButton(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        withBottomPadding: Boolean = true
    ) {
        val dimens = LocalDimens.current
        var buttonModifier = modifier.padding(horizontal = dimens.screenPadding)
        if (withBottomPadding) {
            buttonModifier = buttonModifier.bottomSafePadding().padding(bottom = dimens.bottomPadding)
        }
        val sizedModifier = d_2.y(buttonModifier, null, 3)
        // pressScale is added last, after all padding, so it wraps the whole padded area.
        val pressableModifier = sizedModifier.composed { pressScale(0.5f) }
        AppButton(
            onClick,
            pressableModifier,
            LocalColors.current.buttonBackground,
            contentPadding = PaddingValues(
                dimens.buttonPaddingHorizontal,
                dimens.buttonPaddingVertical,
                dimens.buttonPaddingHorizontal,
                dimens.buttonPaddingVertical
            ),
            content = buttonContent
        )
    }
}
