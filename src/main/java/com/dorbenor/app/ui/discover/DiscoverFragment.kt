/*
 * Shows the discover screen as Compose content inside a fragment. onCreateView returns a view
 * hosting DiscoverLambda. A lazily built view model is read in onViewCreated, and its events
 * stream is handed to the base class's observeEvents.
 */
package com.dorbenor.app.ui.discover

import androidx.fragment.compose.content
import androidx.compose.runtime.currentComposer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseAudioFragment
import q1.b_2 as ComposableLambdaHolder
import app.discover.DiscoverLambda
import app.discover.DiscoverViewModel
import app.ui.screens.EventDispatchObserver
import app.ui.screens.IndexedSupplier
import app.ui.screens.ViewModelInitializer

class DiscoverFragment : BaseAudioFragment(0) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val content = DiscoverLambda(this, 0)
        return content { ComposableLambdaHolder(-759211604, content, true).invoke(currentComposer, 0) }
    }

    /**
     * Built on first read with no synchronization, using initializer and supplier indices of 9;
     * the Any? type means callers cast it.
     */
    @JvmField val viewModel: Lazy<Any?> = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelInitializer(9, this, IndexedSupplier(this, 9))
    )

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Fails with ClassCastException unless the lazy value is a DiscoverViewModel; the observer
        // is tagged 4.
        observeEvents((viewModel.value as DiscoverViewModel).events, EventDispatchObserver(this, 4))
    }
}
