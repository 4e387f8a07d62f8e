/*
 * Log screen fragment that resolves its LogViewModel lazily and ties the model's resume hooks to
 * its own lifecycle in onCreate. Once its view exists, it routes the month, personalisation and
 * reorder events to LogEventObserver kinds 0, 1 and 2.
 */
package app.inject

import android.os.Bundle
import android.view.View
import app.items.SwitchAction
import app.lifecycle.addResumeObserver
import app.log.ui.WmyChooserFragment
import app.viewbinding.lifecycleViewBinding
import sleep.ui.lambdas.LazyViewModelHolder

class LogFragment2 : WmyChooserFragment(0) {

    /**
     * Built without locking, so it must only be read from one thread. The cast to LogViewModel on
     * each read relies on ViewModelInitializer kind 0.
     */
    private val viewModelLazy: Lazy<Any> =
        lazy(LazyThreadSafetyMode.NONE, ViewModelInitializer(this, ActivityProvider(this, 0), 0))

    val binding by lifecycleViewBinding(SwitchAction(this, 5))
    val settingsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ActivityProvider(this, 1))

    override fun setupViews() {
        LazyViewModelHolder().show(parentFragmentManager, "LogMonthOptionsBottomSheet")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addResumeObserver(viewModelLazy.value as LogViewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvent((viewModelLazy.value as LogViewModel).monthState, LogEventObserver(this, 0))
        observeEvent((viewModelLazy.value as LogViewModel).personalisationEvent, LogEventObserver(this, 1))
        observeEvent((viewModelLazy.value as LogViewModel).reorderWidgetsEvent, LogEventObserver(this, 2))
    }
}
