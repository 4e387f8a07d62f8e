package app.section

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.dorbenor.app.R

import app.layout.ScreenDefaults
import theme.LocalTextStyles
import app.ui.icons.AppIcon
import spacer.HorizontalSpacer

/** Labels of gradient and transparent buttons, selected by [lambdaIndex]. */
class GradientButtonContent(
    private val config: ScreenDefaults,
    private val lambdaIndex: Int
) {
    @Composable
    fun Content(scope: RowScope) {
        // Only indexes 0 and 1 add an icon, a spacer and the labelLarge style. Any index below 0
        // or above 10 falls to the else label.
        when (lambdaIndex) {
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
            // Indexes 2 and 5 use the same string, as do 3 and 6. Editing one entry leaves its
            // twin unchanged.
            2 -> config.ButtonText(stringResource(2131952682))
            3 -> config.ButtonText(stringResource(2131951993))
            4 -> config.ButtonText(stringResource(2131953210))
            5 -> config.ButtonText(stringResource(2131952682))
            6 -> config.ButtonText(stringResource(2131951993))
            // Index 7 shows the same string as 3 and 6, but centered, on one line, in labelMedium.
            7 -> config.ButtonText(
                stringResource(2131951993),
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = LocalTextStyles.current.labelMedium
            )
            8 -> config.ButtonText(stringResource(2131952407))
            9 -> config.ButtonText(stringResource(2131952808))
            10 -> config.ButtonText(stringResource(2131951981))
            else -> config.ButtonText(stringResource(2131952113))
        }
    }
}
