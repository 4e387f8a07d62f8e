/*
 * Log options fragment whose view model comes from the shared lazy factory; each call creates a
 * new lazy and reads it at once.
 */
package app.screen2

import app.log.ui.LogOptionsFragment
import app.logs.LogViewModel
import app.logs.ViewModelLazyFactory
import app.tortavio.ScreenFactory

class ShareScreenViewModelFactory : LogOptionsFragment<LogViewModel>() {

    override fun createViewModel(): LogViewModel {
        return lazy(LazyThreadSafetyMode.NONE, ViewModelLazyFactory(6, this, ScreenFactory(this, 4))).value as LogViewModel
    }
}
