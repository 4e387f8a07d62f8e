/*
 * Hosts the soundscape editor in Compose, backed by a lazily built mixer view model that is
 * attached to the fragment lifecycle in onCreate. The back-press callback is added in onCreate
 * with the fragment itself as owner, before any view exists, so one callback spans every view the
 * fragment creates. The view model's pendingActions are observed per view from onViewCreated.
 */
package com.dorbenor.app.ui.sounds.soundscape

import app.ui.screens.EventDispatchObserver
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import app.sleepsession.ViewModelFactory
import com.google.common.reflect.q
import app.dispatch2.DelegateCallback
import app.tortavio.LambdaDispatcher
import app.tortavio.ScreenFactory
import kotlin.LazyThreadSafetyMode
import app.util3.observeLifecycle
import app.lambda2.SoundscapeMixerViewModel
import app.base.BaseAudioFragment
import app.base.EnableStrictModeCompat

class EditSoundScapeFragment : BaseAudioFragment(0), EnableStrictModeCompat {
    override val logTag = "create_custom_sound"

    /**
     * No lock is taken, so the first read, in onCreate, builds it on one thread.
     */
    @JvmField val viewModelLazy = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelFactory(this, ScreenFactory(this, 2), LambdaDispatcher(this, 4), 8)
    ) as Lazy<SoundscapeMixerViewModel>
    private val viewModel: SoundscapeMixerViewModel by viewModelLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.observeLifecycle(viewModel)


        // Owned by the fragment: it survives view recreation, is removed only when the fragment is
        // destroyed, and intercepts back presses while the fragment is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            onBackPressed = DelegateCallback(this, 12)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = q(this) {
        EditCreateCustomSoundContent(viewModel)
    }

    /**
     * pendingActions reach the observer only while this view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewLifecycle(
            liveData = viewModel.pendingActions,
            onChange = EventDispatchObserver(this, 18)
        )
    }
}
