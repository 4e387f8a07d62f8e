/*
 * Wraps a BillingConfig as an AbstractSettingsScreen, which UpgradeBottomSheet.purchase hands to
 * the store.
 */
package app.upgrade

import app.billing2.BillingConfig

class BillingConfigWrapper(
    val billingConfig: BillingConfig
) : AbstractSettingsScreen()
