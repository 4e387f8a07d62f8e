/*
 * Pairs a billing status with the non-null list of purchases it returned.
 */
package app.billing4

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

data class PurchasesResult(
    val billingResult: BillingResult,
    val purchasesList: MutableList<Purchase>
)
