/*
 * Groups purchased product IDs, their Purchase objects keyed by string, an optional billing config
 * and payloads.
 */
package app.billing2

import com.android.billingclient.api.Purchase

data class NewPurchase(
    val productIds: List<String>,
    val purchasedProducts: Map<String, Purchase>,
    val billingConfig: BillingConfig?,
    val payloads: ArrayList<NewPurchasePayload>,
)
