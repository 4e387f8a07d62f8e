package android.support.v4.media.session

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.ui.common.DialogDef
import app.ui.common.DialogListener
import app.billing2.PricingPhase
import app.billing2.SubscriptionDetails
import com.android.billingclient.api.ProductDetails
import org.threeten.bp.temporal.ChronoUnit
import time.RawDuration

/**
 * Shared helpers that the code calls under this short name; each hands on to a library.
 */
object a_2 {
    /** A confirmation with [title] and one button per entry of [buttons]; a button hands its type to [onButtonClick]. */
    @JvmStatic
    @Composable
    fun a(
        buttons: Map<com.dorbenor.ui.dialog.DialogButtonType, String>,
        onButtonClick: (com.dorbenor.ui.dialog.DialogButtonType) -> Unit,
        onDismissRequest: () -> Unit,
        title: String,
    ) {
        AlertDialog(
            onDismissRequest = onDismissRequest,
            confirmButton = {
                Row {
                    buttons.forEach { (type, text) -> TextButton(onClick = { onButtonClick(type) }) { Text(text) } }
                }
            },
            title = { Text(title) },
        )
    }

    /**
     * Shows [dialog] while it is non-null: its title, message and one button per entry; a button
     * hands its type to [listener] with the dialog's type, and dismissing outside calls dismiss().
     */
    @JvmStatic
    @Composable
    fun b(listener: DialogListener<Any?>, dialog: DialogDef?) {
        if (dialog == null) return
        AlertDialog(
            onDismissRequest = { listener.dismiss() },
            confirmButton = {
                Row {
                    dialog.buttons.forEach { (type, text) ->
                        TextButton(onClick = { listener.onButtonClick(dialog.type, type) }) { Text(text.asString()) }
                    }
                }
            },
            title = { Text(dialog.title.asString()) },
            text = dialog.message?.let { message -> { Text(message.asString()) } },
        )
    }

    /**
     * The store's product details as the app holds them: one PricingPhase per pricing phase of each
     * offer, planIndex numbering the offers; a billing period such as P1M or P1Y gives its duration.
     */
    @JvmStatic
    fun n(details: ProductDetails): SubscriptionDetails = SubscriptionDetails(
        details.productId, details.productType, details.name, details.description,
        details.subscriptionOfferDetails.orEmpty().flatMapIndexed { planIndex, offer ->
            offer.pricingPhases.pricingPhaseList.mapIndexed { index, phase ->
                val period = phase.billingPeriod
                val unit = when (period.last()) {
                    'Y' -> ChronoUnit.YEARS
                    'M' -> ChronoUnit.MONTHS
                    'W' -> ChronoUnit.WEEKS
                    else -> ChronoUnit.DAYS
                }
                PricingPhase(
                    details.productId, offer.basePlanId, offer.offerId, phase.formattedPrice, phase.priceAmountMicros,
                    phase.priceCurrencyCode, RawDuration(period.substring(1, period.length - 1).toInt(), unit),
                    offer.offerTags, planIndex, index
                )
            }
        }
    )

    /**
     * A text that fits its width: [text] is measured with [style] and, when wider than the space, the style's font is
     * scaled down to fit; [content] then draws with that style (TextMeasuringLayoutScope.layoutInfo).
     */
    @Composable
    fun o(
        text: androidx.compose.ui.text.AnnotatedString,
        modifier: androidx.compose.ui.Modifier,
        maxLines: Int,
        style: androidx.compose.ui.text.TextStyle,
        content: @Composable app.ui.night.TextMeasuringLayoutScope.() -> Unit,
    ) {
        val measurer = androidx.compose.ui.text.rememberTextMeasurer()
        androidx.compose.foundation.layout.BoxWithConstraints(modifier = modifier) {
            val width = measurer.measure(text, style, maxLines = maxLines).size.width
            val limit = constraints.maxWidth
            val fitted = if (width > limit && width > 0) style.copy(fontSize = style.fontSize * (limit.toFloat() / width)) else style
            app.ui.night.TextMeasuringLayoutScope(app.ui.night.TextMeasuringLayoutScope.LayoutInfo(fitted)).content()
        }
    }

    /** The options screen: the title ([state] primary) over its rows ([state] secondary); a tapped row's index goes to [host]. */
    @JvmStatic
    @Composable
    fun j(state: app.main.screen.MutableSettingsState, host: app.options.OptionsHost) {
        @Suppress("UNCHECKED_CAST")
        val items = state.secondary.value as app.collections.ImmutableList<Any?>
        androidx.compose.foundation.layout.Column {
            text.AppText(
                state.primary.value as CharSequence,
                modifier = androidx.compose.ui.Modifier.padding(app.theme.LocalAppDimens.current.spacingLarge),
                style = theme.LocalAppTypography.current.title,
            )
            androidx.compose.foundation.lazy.LazyColumn {
                items(items.size) { index ->
                    app.options.OptionListLambda(items, { host.onOptionClicked(it as Int) }, 0).invoke(this, index, null, null)
                }
            }
        }
    }
}
