/*
 * Supplies the inner content of the alert's two main buttons. The primary button shows the page's
 * own label, or the done string when the page sets none. The secondary button shows its label with
 * a chevron icon after it.
 */
package alert

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dorbenor.app.R
import com.dorbenor.app.ui.featurealert.FeatureAlertPage
import theme.AppTypography
import theme.LocalAppColors
import theme.LocalAppDimens
import theme.LocalAppTypography

@Composable
internal fun ButtonStringContent(page: FeatureAlertPage) {
    val typography = LocalAppTypography.current
    val dimens = LocalAppDimens.current
    Text(
        text = stringResource(page.primaryButtonTextRes ?: R.string.done),
        modifier = Modifier.padding(horizontal = dimens.sectionSpacing),
        style = typography.titleStyle
    )
}

/**
 * The page must have a secondaryButtonTextRes, because the !! throws on null. showActionButtons
 * only calls this inside a let on that field, so it is never reached without a label.
 */
@Composable
internal fun ButtonTextContent(page: FeatureAlertPage) {
    Text(
        text = stringResource(page.secondaryButtonTextRes!!),
        modifier = Modifier,
        textAlign = TextAlign.Center,
        style = AppTypography.buttonStyle.copy(color = LocalAppColors.current.buttonText)
    )
    // The chevron is emitted after the text, so it lands in whatever order the enclosing button
    // content lays out its children.
    Icon(
        painter = painterResource(id = R.drawable.ic_chevron_right),
        contentDescription = null,
        modifier = Modifier.size(AlertDimens.SPACING_RATIO.dp),
    )
}
