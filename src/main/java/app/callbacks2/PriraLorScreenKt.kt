/*
 * Builds a chart-selection screen from an AppDataHolder and forwards user actions to a
 * ChartViewModelContract. A header row with an icon and a title sits above a Box holding one
 * clickable row per entry in uiState.primary. Each row's round indicator fades in when its
 * chartType equals uiState.selectedChartType.value. When uiState.tertiary.value is false, the rows
 * are blurred or dimmed and a PremiumLockOverlay covering the same area routes taps to
 * onUpgradeClicked. A button below the Box calls onConfirmClicked, and it stays outside the
 * overlay.
 */
package app.callbacks2

import android.os.Build
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.PrimaryButton
import app.chart.renderPhaseChart
import com.dorbenor.app.R
import components.AppDivider
import effects.blurRadius
import motion.selectionTarget
import premium.PremiumLockOverlay
import app.state.AppDataHolder
import theme.LocalAppColors
import app.theme3.LocalAppDimens
import theme.LocalAppTypography
import theme.boxWidthFraction
import app.coroutines3.AppUtils.Companion.isNotLastIndex

@Composable
fun priraLorScreen(
    uiState: AppDataHolder,
    eventHandler: ChartViewModelContract
) {
    // The nested-scroll interop connection lets this column take part in nested scrolling when it
    // is hosted inside a View-based scrolling parent.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(LocalAppDimens.current.screenPadding)
            .nestedScroll(rememberNestedScrollInteropConnection()),
        verticalArrangement = Arrangement.spacedBy(LocalAppDimens.current.sectionSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(LocalAppDimens.current.iconSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_magic_wand),
                contentDescription = null,
                modifier = Modifier.size(PanelDimens.iconSize.dp)
            )

            Text(
                text = stringResource(R.string.ai_feature_title),
                style = LocalAppTypography.current.sectionTitle
            )
        }
        // The Box stacks the chart column and the lock overlay, so the overlay can take the
        // column's exact bounds through matchParentSize.
        Box(modifier = Modifier.fillMaxWidth()) {
            // The rows are obscured whenever tertiary.value is false; the overlay below checks the
            // same condition, so the blur and the overlay appear together.
            val shouldBlur = !uiState.tertiary.value
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(
                        if (shouldBlur) {
                            // Blur for API 31+
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                // Modifier.blur has no effect below Android 12 (API 31), so older
                                // versions take the alpha branch instead.
                                Modifier.blur(blurRadius)
                            } else {
                                // Dimming for API < 31
                                Modifier.alpha(0.05f)
                            }
                        } else {
                            // The plain Modifier adds nothing to the chain when the content is not
                            // obscured.
                            Modifier
                        }
                    ),
                verticalArrangement = Arrangement.spacedBy(LocalAppDimens.current.mediumSpacing)
            ) {
                // Each element is destructured into chartType and data, so the element type must
                // provide component1 and component2.
                uiState.primary.forEachIndexed { index, (chartType, data) ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(LocalAppDimens.current.cornerRadius))
                            .clickable { eventHandler.onPhaseClicked(chartType) }
                            .padding(LocalAppDimens.current.itemPadding),
                        horizontalArrangement = Arrangement.spacedBy(LocalAppDimens.current.rowSpacing),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The target is recomputed on each recomposition from whether this row is
                        // the selected one. animateFloatAsState eases toward it, so the indicator
                        // fades instead of switching at once.
                        val selection by animateFloatAsState(
                            selectionTarget(0f, 3, chartType == uiState.selectedChartType.value)
                        )
                        // Round selection indicator
                        Box(modifier = Modifier.size(PanelDimens.indicatorSize.dp)) {
                            Surface(
                                shape = CircleShape,
                                color = LocalAppColors.current.surface,
                                border = BorderStroke(
                                    LocalAppDimens.current.borderWidth,
                                    LocalAppColors.current.outline
                                )
                            ) {
                                // This inner fill uses the current content color, with its alpha
                                // driven by selection. When selection is 0, only the outlined
                                // circle shows.
                                Box(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .graphicsLayer { alpha = selection }
                                        .background(LocalContentColor.current)
                                )
                            }
                        }
                        // The chart gets a fixed height from PanelDimens.chartHeight and fills the
                        // rest of the row's width beside the indicator.
                        renderPhaseChart(data, Modifier.height(PanelDimens.chartHeight.dp).fillMaxWidth())
                    }
                    // A divider is drawn after a row only when isNotLastIndex returns true for
                    // this index and the list.
                    if (isNotLastIndex(index, uiState.primary)) {
                        AppDivider(Modifier.padding(vertical = LocalAppDimens.current.mediumSpacing))
                    }
                }
            }
            // Locked overlay shown over the blurred charts
            if (!uiState.tertiary.value) {
                // This bound method reference is handed to the overlay as its callback, so the tap
                // reaches this eventHandler.
                val onUpgradeClicked = eventHandler::onUpgradeClicked
                val title = stringResource(R.string.unlockPremiumFeature)
                val buttonText = stringResource(R.string.unlock)
                // matchParentSize sizes the overlay to the Box after the chart column is measured,
                // without enlarging the Box itself.
                PremiumLockOverlay(onUpgradeClicked, buttonText, Modifier.matchParentSize(), title)
            }
        }
        // The button sits outside the Box, so the lock overlay never covers it, and
        // onConfirmClicked fires whatever tertiary.value is.
        PrimaryButton(
            eventHandler::onConfirmClicked,
            Modifier.boxWidthFraction(0.5f),
            LocalAppColors.current.secondary
        ) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                contentDescription = stringResource(R.string.proceed)
            )
        }
    }
}
