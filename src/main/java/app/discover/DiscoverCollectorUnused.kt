// Branches of DiscoverCollector for kinds no file creates; kept out of the build (not-built.txt).
// Moved: every expectedValue other than 0 (the billing collector); only DiscoverViewModel creates a
// DiscoverCollector, with 0. Lines below stand as they stood in DiscoverCollector.emit.
package app.discover

import app.billing2.BillingEvent
import app.billing3.PaywallDialogs

private suspend fun DiscoverCollector.emitUnused(value: Any) {
        // A non-zero value marks a billing collector; the cast below then throws
        // ClassCastException for anything other than a BillingEvent.
        if (expectedValue != 0) {
            PaywallDialogs.findReferralToken(value as BillingEvent)
            return
        }
}
