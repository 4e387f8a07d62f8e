package app.billing3

import app.billing2.Subscription
import app.core.BillingConfig
import app.util3.ScopeLogger
import com.dorbenor.app.billing.SubscriptionKey
import kotlin.time.Duration.Companion.hours

/**
 * The billing data source's set-up: one store product per SubscriptionKey, synced hourly. No
 * licence key ships with the app, so no purchase verifies and the app stays unpaid.
 */
object SubscriptionProducts {
    val productConfig = ScopeLogger(
        licenseKey = null,
        productIds = SubscriptionKey.entries.mapTo(ArrayList()) { Subscription(it.name) },
        syncInterval = 1.hours,
        queryTimeout = BillingConfig.defaultTimeout,
    )
}
