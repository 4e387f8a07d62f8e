/*
 * Draws a single-line, centred label for a gradient button inside a row, using the app's label
 * typography.
 */
package app.ui.night

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.dorbenor.app.R
import theme.LocalAppTypography

class GradientButtonContent {

    @Composable
    operator fun invoke(scope: RowScope) {
        val label = stringResource(R.string.night_gradient_label)
        val typography = LocalAppTypography.current.label
        val density = LocalDensity.current
        // Vertical padding sized from the label text size
        val spacing = with(density) { NightScreenDefaults.labelSize.toPx().toDp() }
        Text(
            text = label,
            modifier = Modifier.padding(vertical = spacing),
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = typography,
        )
    }
}
