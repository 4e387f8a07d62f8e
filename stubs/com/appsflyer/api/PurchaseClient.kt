package com.appsflyer.api

/**
 * Stand-in for the AppsFlyer purchase connector (purchase-connector), which no registry serves
 * here. No attribution service answers, so a client only holds the data source that the app
 * hands it; nothing is sent.
 */
interface PurchaseClient {

    /** Hands extra event parameters for new subscription purchases to the connector. */
    interface SubscriptionPurchaseEventDataSource {
        fun onNewPurchases(purchases: List<Any?>): Map<String, String>
    }
}
