/*
 * Holds a billing data source plus shared timing values: a five-second default timeout and a 400
 * ms debounce.
 */
package app.core

import app.billing2.BillingDataSource
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

class BillingConfig(
    val billingDataSource: BillingDataSource
) {

    companion object {

        val defaultTimeout: Duration = 5.seconds

        val debounceDuration: Duration = 400.milliseconds

    }
}
