package app.util

import com.dorbenor.app.ui.model.UpgradeSubscriptionUiItem

/** The subscription items in the order SubscriptionKey declares them. */
fun List<UpgradeSubscriptionUiItem>.arranged(): List<UpgradeSubscriptionUiItem> = sortedBy { it.subscriptionKey.ordinal }
