/*
 * Shows one FAQ answer in Compose, navigates up on back, and turns messages from the view model's
 * notifier into error toasts once the view exists.
 */
package com.dorbenor.app.ui.profile.faq

import androidx.fragment.compose.content
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.base.BaseAudioFragment
import app.callback.FaqViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Renders the full answer of a single FAQ entry.
 */
class FaqArticleFragment : BaseAudioFragment(0) {

    override val logTag: String
        get() = "faq_answer"

    /**
     * Taken with viewModel(), so it is scoped to this fragment: each article screen gets its own
     * instance, not the list screen's activity-scoped one.
     */
    private val viewModel: FaqViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = content {
        FaqArticleContent(
            viewModel = viewModel,
            onBack = { findNavController().navigateUp() },
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewLifecycle(viewModel.notifier) { notification ->
            notification.message.onIfNotNull { showErrorToast(it) }
        }
    }
}
