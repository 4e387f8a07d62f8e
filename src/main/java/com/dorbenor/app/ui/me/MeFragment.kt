/*
 * Shows the Me screen as Compose content inside a fragment. Once the view exists, the fragment
 * routes the view model's navigation events to a dispatch observer. The view model comes from
 * Koin's lazy viewModel delegate, so it is first created when value is read in onViewCreated.
 */
package com.dorbenor.app.ui.me

import androidx.compose.runtime.currentComposer
import androidx.fragment.compose.content
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.screens.EventDispatchObserver
import app.base.BaseAudioFragment
import app.me.MeFragmentSupplier
import app.me.MeScreenContent
import app.me.MeViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MeFragment : BaseAudioFragment(0) {

    /**
     * This holds a Lazy, not the view model, and reading value resolves the view model scoped to
     * this fragment.
     */
    @JvmField val viewModel = viewModel<MeViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The content builder returns a ComposeView whose composition calls the screen's
        // composable with the current composer.
        return content {
            MeScreenContent(this@MeFragment, 0).invoke(currentComposer, 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base fragment's setup runs before events are observed.
        super.onViewCreated(view, savedInstanceState)

        // The taps that open another screen arrive on mapper; kind 4 handles the Discover cards' results.
        observeEvents(viewModel.value.mapper, EventDispatchObserver(this, 4))
    }

    /**
     * Resolved lazily from Koin on first access.
     */
    private val lazyState: MeFragmentSupplier by inject()
}
