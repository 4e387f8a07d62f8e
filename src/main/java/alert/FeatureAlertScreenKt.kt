/*
 * Builds the feature alert sheet from a FeatureAlertPage and sends its button presses to a
 * FeatureAlertActions handler. showPageWithActions draws a vertical gradient with a close button
 * stacked over it. showActionButtons splits that area into a scrolling part holding showPage and a
 * fixed column of buttons below it. showPage lays out the image, an optional badge, the title and
 * the bullet lines. The page decides which buttons appear: the secondary one only with a secondary
 * label, maybe-later only when showMaybeLater is set, and the primary one always.
 */
@file:JvmName("FeatureAlertScreenKt")

package alert

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import buttons.GradientButton
import buttons.TransparentButton
import com.dorbenor.app.R
import com.dorbenor.app.ui.featurealert.FeatureAlertPage
import spacers.FixedHeightSpacer
import app.theme3.AppDimens
import theme.AppPalette
import theme.AppTypography
import theme.LocalAppColors
import theme.LocalAppDimens
import theme.LocalAppTypography
import theme.transparentButtonColor
import widgets.PainterImage
import widgets.fadingEdge
import widgets.verticalScrollbar

/**
 * This is a ColumnScope extension because the image's weight modifier needs a parent Column. With
 * fill = false the image takes at most its share of the leftover height instead of being stretched
 * to fill it.
 */
@Composable
fun ColumnScope.showPage(page: FeatureAlertPage) {
    PainterImage(
        painter = painterResource(id = page.imageRes),
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f, fill = false)
            .padding(bottom = LocalAppDimens.current.sectionSpacing)
            .fadingEdge(0, LocalAppDimens.current.sectionSpacing),
        contentScale = ContentScale.FillWidth
    )
    val dimens = LocalAppDimens.current
    val typography = LocalAppTypography.current

    // The badge and the spacer after it are both skipped when showBadge is false, so the title
    // then follows the image directly.
    if (page.showBadge) {
        Text(
            text = stringResource(R.string.alert_emoji),
            modifier = Modifier
                .background(AppPalette.tokens.badgeBackground, RoundedCornerShape(AlertDimens.CORNER_RADIUS.dp))
                .padding(AlertDimens.CONTENT_PADDING),
            style = AppTypography.badgeStyle
        )
        FixedHeightSpacer(height = dimens.itemSpacing)
    }

    Text(
        text = stringResource(page.titleRes),
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = typography.titleStyle
    )

    // Bullet lines are spaced by lineSpacing inside listPadding. An empty bulletsRes leaves only
    // the padding.
    Column(
        modifier = Modifier.padding(dimens.listPadding),
        verticalArrangement = Arrangement.spacedBy(dimens.lineSpacing)
    ) {
        // Each resource id becomes one centered Text, in list order.
        page.bulletsRes.forEach { item: Int ->
            Text(
                text = stringResource(item),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.bodyStyle.copy(color = LocalAppColors.current.bodyText)
            )
        }
    }
}

@Composable
fun showPageWithActions(page: FeatureAlertPage, eventHandler: FeatureAlertActions) {
    // The Box stacks its children, so the close button is drawn on top of the gradient column
    // rather than taking a row of its own. Its texts and icons read light on the gradient.
    CompositionLocalProvider(LocalContentColor provides LocalAppColors.current.textPrimary) { Box(modifier = Modifier.fillMaxSize()) {
        // The gradient colors come as an array and are spread into the brush's vararg. The interop
        // connection passes nested scroll events to the enclosing View hierarchy, so the inner
        // scroll and the hosting bottom sheet can coordinate.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Brush.verticalGradient(*LocalAppColors.current.backgroundGradient))
                .nestedScroll(rememberNestedScrollInteropConnection()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            showActionButtons(
                page = page,
                eventHandler = eventHandler
            )
        }
        // Close button drawn over the top-start corner of the content
        Box(modifier = Modifier.padding(AppDimens.closeButtonPadding)) {
            // The click goes straight to the handler through a bound method reference.
            IconButton(
                onClick = eventHandler::onCloseClicked,
                modifier = Modifier
                    .padding(LocalAppDimens.current.iconButtonPadding)
                    .minimumInteractiveComponentSize(),
                content = closeButtonContent
            )
        }
    } }
}

@Composable
fun showActionButtons(page: FeatureAlertPage, eventHandler: FeatureAlertActions) {
    // The scrolling column has weight 1f, so it gets whatever height is left after the button
    // column is measured. The buttons stay visible, and tall page content scrolls instead of
    // pushing them off screen.
    Column {
        // The same state drives both verticalScroll and verticalScrollbar, so the scrollbar
        // follows the content position.
        val scrollState = rememberScrollState()
        // Page content scrolls, the buttons below stay in place
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(scrollState)
                .verticalScrollbar(scrollState),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            showPage(page)
        }
        val dimens = LocalAppDimens.current

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = dimens.sectionSpacing),
            verticalArrangement = Arrangement.spacedBy(dimens.itemSpacing),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The secondary button exists only when a label resource is set. This guard is what
            // keeps the !! in ButtonTextContent from firing.
            page.secondaryButtonTextRes?.let {
                TransparentButton(
                    eventHandler::onSecondaryButtonClick,
                    transparentButtonColor().copy(alpha = 0.5f)
                ) {
                    ButtonTextContent(page)
                }
            }
            // The primary button is always shown. Its label falls back to the done string when the
            // page sets none.
            GradientButton(onClick = { eventHandler.onPrimaryButtonClick() }) {
                ButtonStringContent(page)
            }
            if (page.showMaybeLater) {
                TextButton(
                    onClick = eventHandler::onMaybeLaterClicked,
                    content = maybeLaterContent
                )
            }
        }
    }
}

/**
 * Icon tints with LocalContentColor by default, which showPageWithActions provides as textPrimary.
 */
private val closeButtonContent: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.ic_close), contentDescription = null)
}

/**
 * The RowScope receiver matches the type of TextButton's content parameter.
 */
private val maybeLaterContent: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.maybe_later))
}
