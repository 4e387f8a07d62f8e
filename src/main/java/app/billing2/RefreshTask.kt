/*
 * Runs one query on source: kind 0 asks for subscription purchases, and any other kind asks for
 * in-app ones.
 */
package app.billing2

internal class RefreshTask(private val source: SuspendableBillingConnection, private val kind: Int) {
    suspend fun run() = when(kind) {
        0 ->  source.querySubscriptionPurchases()
        else ->  source.queryInAppPurchases()
    }
}
