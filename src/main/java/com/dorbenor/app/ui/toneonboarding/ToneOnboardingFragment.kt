/*
 * Hosts the tone onboarding screen in Compose, with a lazily built sound-check view model attached
 * to the fragment lifecycle in onCreate. After attaching it, onCreate calls
 * requestAudioPermission, before any view exists. The view model's audioController LiveData is
 * then observed per view from onViewCreated.
 */
package com.dorbenor.app.ui.toneonboarding

import app.ui.screens.EventDispatchObserver
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.common.reflect.a_2.Companion.q
import app.logs.ViewModelLazyFactory
import app.tortavio.ScreenFactory
import kotlin.LazyThreadSafetyMode
import app.util3.observeLifecycle
import app.screens.SoundCheckViewModel
import app.base.BaseAudioFragment

class ToneOnboardingFragment : BaseAudioFragment(0) {

    /**
     * The factory is cast to a plain function so lazy can use it as the initializer. No lock is
     * taken.
     */
    @JvmField val viewModelLazy: Lazy<SoundCheckViewModel> = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelLazyFactory(12, this, ScreenFactory(this, 9)) as () -> SoundCheckViewModel
    )
    private val viewModel: SoundCheckViewModel by viewModelLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.observeLifecycle(viewModel)

        // Called on every onCreate, including after recreation, and only after the view model is
        // attached.
        requestAudioPermission()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = q(this) {
        ToneOnboardingContent(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed only while the view exists.
        observeViewLifecycle(
            liveData = viewModel.audioController,
            onChange = EventDispatchObserver(this, 21)
        )
    }
}
