// Branches of GradientButtonContent for kinds no file creates; kept out of the build (not-built.txt)
package app.section

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.layout.ScreenDefaults
import theme.LocalTextStyles

/**
 * Draws a button label chosen by lambdaIndex through config.ButtonText; any index outside 4 to 10
 * draws nothing, because the when has no else branch.
 */
@Composable
private fun GradientButtonContentUnused(config: ScreenDefaults, lambdaIndex: Int) {
        when (lambdaIndex) {
            4 -> config.ButtonText(stringResource(2131953210))
            5 -> config.ButtonText(stringResource(2131952682))
            6 -> config.ButtonText(stringResource(2131951993))
            // Kind 7 shows the same string as kind 6, but centred, kept to one line and in the
            // medium label style.
            7 -> config.ButtonText(
                stringResource(2131951993),
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = LocalTextStyles.current.labelMedium
            )
            8 -> config.ButtonText(stringResource(2131952407))
            9 -> config.ButtonText(stringResource(2131952808))
            10 -> config.ButtonText(stringResource(2131951981))
        }
}
