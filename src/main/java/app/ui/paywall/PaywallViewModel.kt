/*
 * Gives LogOptionsFragment its LogOverviewViewModel, built by ViewModelInitializer with index 23
 * and an IndexedSupplier over this fragment with index 21.
 */
package app.ui.paywall

import app.dependency.LogOverviewViewModel
import app.log.ui.LogOptionsFragment
import app.log.ui.LogViewModel
import app.ui.screens.IndexedSupplier
import app.ui.screens.ViewModelInitializer

class PaywallViewModel: LogOptionsFragment<LogOverviewViewModel>() {

    // Resolved afresh on every access
    override fun createViewModel(): LogOverviewViewModel =
        lazy(
            LazyThreadSafetyMode.NONE,
            ViewModelInitializer(23, this, IndexedSupplier(this, 21))
        ).value as LogOverviewViewModel
}
