/*
 * Hosts the sounds screen as Compose content and sends the Koin-provided SoundsViewModel's events
 * to SoundsEventObserver for navigation.
 */
package com.dorbenor.app.ui.sounds

import androidx.fragment.compose.content
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseAudioFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class SoundsMainFragment : BaseAudioFragment(0) {

    override val logTag: String = "sounds"
    /**
     * The private viewModel property delegates to this public lazy, so both refer to the same
     * instance.
     */
    @JvmField val viewModelLazy = viewModel<SoundsViewModel>()
    private val viewModel: SoundsViewModel by viewModelLazy

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = content {
        SoundsMainContent(this, 0).invoke(androidx.compose.runtime.currentComposer, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Events are observed through the base class helper scoped to the view lifecycle, after
        // super.onViewCreated has run.
        observeViewLifecycle(viewModel.events, SoundsEventObserver(this))
    }
}
