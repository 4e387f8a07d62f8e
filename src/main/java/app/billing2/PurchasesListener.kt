package app.billing2

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

/** Hands the store's answer to a purchase flow to the data source (kind 0, the one created). */
internal class PurchasesListener(private val source: PlayStoreBillingDataSource, private val kind: Int) :
    PurchasesUpdatedListener {
    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        source.onPurchasesUpdated(result.responseCode, purchases)
    }
}
