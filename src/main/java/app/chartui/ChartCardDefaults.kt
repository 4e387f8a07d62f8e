package app.chartui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.LocalAppColors
import theme.LocalAppDimens

/** The cards of the morning and weather screens: a rounded card with an optional title above its content. */
object ChartCardDefaults {
    /** The object itself, as the weather screen names it. */
    val instance: ChartCardDefaults get() = this

    val topSpacing: Dp = 24.dp
    val iconSize: Dp = 20.dp
    val labelWidth: Dp = 32.dp

    /** The spacing between a chart and the labels below it. */
    class ChartLabels(val spacing: Dp)

    val chartLabels = ChartLabels(8.dp)

    @Composable
    fun ChartCard(
        modifier: Modifier = Modifier,
        title: (@Composable () -> Unit)? = null,
        padding: Dp = LocalAppDimens.current.cardPadding,
        content: @Composable () -> Unit,
    ) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(LocalAppColors.current.cardBackground, RoundedCornerShape(LocalAppDimens.current.cornerRadius))
                .padding(vertical = padding),
            verticalArrangement = Arrangement.spacedBy(LocalAppDimens.current.spacingSmall),
        ) {
            if (title != null) Column(Modifier.padding(horizontal = padding)) { title() }
            content()
        }
    }

    /** [content] in a card [width] wide, [header] above it when given. */
    @Composable
    @JvmName("ChartCardContent")
    fun ChartCardContent(content: @Composable () -> Unit, modifier: Modifier = Modifier, width: Dp, header: q1.b_2?) {
        ChartCard(modifier = modifier.width(width), title = header?.let { q1.composableAs<@Composable () -> Unit>(it) }, content = content)
    }
}
