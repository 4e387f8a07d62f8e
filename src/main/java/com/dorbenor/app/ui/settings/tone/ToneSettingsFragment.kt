/*
 * Compose-hosted tone settings screen backed by a SoundCheckViewModel. The view model is tied to
 * the fragment's lifecycle in onCreate, the content is drawn by ToneSettingsContent, and the view
 * model's events go to a ScreenUpdateObserver once the view exists.
 */
package com.dorbenor.app.ui.settings.tone

import androidx.fragment.compose.content
import androidx.compose.runtime.currentComposer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlin.LazyThreadSafetyMode
import app.logs.ViewModelLazyFactory
import app.tortavio.ScreenFactory
import app.util3.AppHelpers
import app.base.BaseAudioFragment
import q1.b_2 as ComposableLambdaHolder
import app.ui.dailywavescape.ScreenUpdateObserver
import app.sleep.soundcheck.SoundCheckViewModel
import app.sleep.soundcheck.ToneSettingsContent

class ToneSettingsFragment : BaseAudioFragment(0) {

    val viewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelLazyFactory(29, this, ScreenFactory(this, 26)),
    )

    // region lifecycle methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This passes the fragment's own lifecycle rather than the view's. Because it runs in
        // onCreate, the lazy view model is created here, before any view exists.
        AppHelpers.observeLifecycle(lifecycle, viewModel as SoundCheckViewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = content { ComposableLambdaHolder(1457866662, ToneSettingsContent(this, 0), true).invoke(currentComposer, 0) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws ClassCastException if the factory yields another type.
        observeViewLifecycle((viewModel as SoundCheckViewModel).events, ScreenUpdateObserver(this, 3))
    }

    // endregion lifecycle methods


}
