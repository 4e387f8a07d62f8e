/*
 * Shows the how-to-use guide in Compose, which only needs a back action, and surfaces messages
 * from its view model's event bus as error toasts.
 */
package com.dorbenor.app.ui.profile.howtouse

import androidx.fragment.compose.content
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.base.BaseAudioFragment
import app.howtouse.HowToUseViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class HowToUseFragment : BaseAudioFragment(0) {

    override val logTag = "how_to_use"

    /**
     * Not handed to the content; it is used only for its event bus below.
     */
    private val viewModel by viewModel<HowToUseViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = content {
        HowToUseContent(
            onBack = { findNavController().navigateUp() },
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscribed in onViewCreated, so the view exists before any toast is shown; the lazily
        // created view model is first built on this access.
        observeViewLifecycle(viewModel.eventBus) { notification ->
            notification.message.onIfNotNull { showErrorToast(it) }
        }
    }
}
