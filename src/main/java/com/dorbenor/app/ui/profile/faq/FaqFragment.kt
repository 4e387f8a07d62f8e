/*
 * Lists FAQ entries in Compose, opens the article screen with the tapped entry as its navigation
 * argument, and shows event errors as toasts.
 */
package com.dorbenor.app.ui.profile.faq

import androidx.fragment.compose.content
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.base.BaseAudioFragment
import app.callback.FaqViewModelImpl
import app.callback.NavFaqToItemAction
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class FaqFragment : BaseAudioFragment(0) {

    override val logTag = "faq"

    /**
     * activityViewModel scopes it to the host activity, so it outlives this fragment while the
     * user opens an article and comes back.
     */
    private val viewModel by activityViewModel<FaqViewModelImpl>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = content {
        FaqContent(
            viewModel = viewModel,
            onBack = { findNavController().navigateUp() },
            displayEntry = null,
            onClickEntry = { entry ->
                findNavController().navigate(
                    NavFaqToItemAction(faqItem = entry)
                )
            },
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only Resource.Error results whose throwable and message are both non-null reach the
        // toast; any other result is ignored here.
        observeViewLifecycle(viewModel.events) { res ->
            (res as? Resource.Error)?.t?.message?.onIfNotNull { showErrorToast(it) }
        }
    }
}
