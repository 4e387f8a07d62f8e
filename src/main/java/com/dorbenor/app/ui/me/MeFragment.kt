package com.dorbenor.app.ui.me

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
     * Koin creates this view model on first access and scopes it to this fragment.
     */
    private val viewModel by viewModel<MeViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The whole screen is built from a new MeScreenContent.
        return content {
            MeScreenContent()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // super runs first so the base fragment finishes its setup before events are observed.
        super.onViewCreated(view, savedInstanceState)

        observe(viewModel.events) {
            eventDispatch = EventDispatchObserver()
        }
    }

    /**
     * Resolved by Koin only on first access.
     */
    private val lazyState: MeFragmentSupplier by inject()
}
