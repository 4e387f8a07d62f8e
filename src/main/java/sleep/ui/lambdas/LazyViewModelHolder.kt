/*
 * Gives its fragment a log view model, built through a SleepSourceSupplier.
 */
package sleep.ui.lambdas

import app.inject.LogViewModel
import app.inject.ViewModelInitializer
import app.log.ui.LogOptionsFragment
import kotlin.LazyThreadSafetyMode

class LazyViewModelHolder : LogOptionsFragment<LogViewModel>() {

    override fun createViewModel(): LogViewModel {
        val supplier = SleepSourceSupplier(this, 0)
        // The lazy is read as soon as it is made, so each call runs the initializer again.
        return lazy(LazyThreadSafetyMode.NONE, ViewModelInitializer(this, supplier, 2)).value as LogViewModel
    }
}
