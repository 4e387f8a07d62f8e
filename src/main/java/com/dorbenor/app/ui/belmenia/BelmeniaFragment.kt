/*
 * Hosts a Compose screen in a fragment and connects it to a BelmeniaViewModel. The view model is
 * built lazily by a factory and registered as a lifecycle observer in onCreate, before any view
 * exists. Back presses go to a dispatcher, and the view model's screenUpdates are observed each
 * time a view is created.
 */
package com.dorbenor.app.ui.belmenia

import androidx.fragment.compose.content
import androidx.compose.runtime.currentComposer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import app.base.BaseAudioFragment
import app.base.LogTagProvider
import q1.b_2 as ComposableContent
import app.ui.dailywavescape.ScreenUpdateObserver
import app.ui.dailywavescape.BelmeniaLambda
import app.ui.dailywavescape.BelmeniaViewModel
import app.ui.generated.SwitchLambda
import app.screens.LambdaDispatcher
import app.tortavio.ScreenFactory
import app.sleepsession.ViewModelFactory
import app.util3.observeLifecycle

class BelmeniaFragment : BaseAudioFragment(0), LogTagProvider {
    override val logTag = "wavescapes_home"

    @JvmField val viewModelLazy = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelFactory(this, ScreenFactory(this, 20), SwitchLambda(this, 9), 10),
    )
    /**
     * Casts on every read, so the factory must produce a BelmeniaViewModel or this throws
     * ClassCastException. The NONE mode assumes main-thread access only.
     */
    val viewModel: BelmeniaViewModel get() = viewModelLazy.value as BelmeniaViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.observeLifecycle(viewModel)
        // With the fragment as owner, the callback is active only while the fragment is started
        // and is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressed = LambdaDispatcher(this, 25))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return content { ComposableContent(1990303126, BelmeniaLambda(this, 0), true).invoke(currentComposer, 0) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewLifecycle(viewModel.screenUpdates, ScreenUpdateObserver(this, 0))
    }
}
