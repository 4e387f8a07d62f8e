/*
 * A sheet action telling PaywallFragment.redeem to start a purchase with this billing config.
 */
package app.paywall

import app.billing2.BillingConfig

data class LaunchBillingFlow(val billingConfig: BillingConfig) : SheetAction()
