/*
 * Draws one option row: the title takes the free width and a check icon in the accent colour sits
 * at the end, visible only when isChecked. ItemSize is the minimum height that callers apply to
 * the row.
 */
package app.options

import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dorbenor.app.R
import app.theme3.AppDimens
import theme.LocalAppColors
import app.theme.LocalAppDimens
import theme.LocalAppTypography
import app.ui.icons.AppIcon
import text.AppText
import app.ui.modifier.animateVisibility

object SelectedOptionRow {
    /**
     * OptionListLambda passes this to defaultMinSize as the row's minimum height.
     */
    val ItemSize: Dp = 60.dp

    @Composable
    fun CheckedRow(title: CharSequence, isChecked: Boolean, modifier: Modifier) {
        val dimensions: AppDimens = LocalAppDimens.current
        Row(
            modifier,
            horizontalArrangement = Arrangement.spacedBy(dimensions.spacingSmall),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AppText(
                title,
                modifier = Modifier.weight(1f),
                style = LocalAppTypography.current.body
            )

            // The check mark always keeps its place; only its visibility follows the checked state.
            AppIcon(
                R.drawable.ic_check,
                Modifier.animateVisibility(isChecked, tween()),
                Color(LocalAppColors.current.accent.value)
            )
        }
    }
}
