/*
 * Compose-hosted settings screen that draws AudioFilesContent and passes the DebugAudioViewModel's
 * sessionState to an EventDispatchObserver bound to this fragment. Both lazies are built by
 * AudioFilesFragmentProvider instances over this fragment. The view model is created by whichever
 * reads it first: the content or onViewCreated.
 */
package com.dorbenor.app.ui.settings.audiofiles

import androidx.fragment.compose.content
import androidx.compose.runtime.currentComposer
import app.ui.screens.EventDispatchObserver
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlin.LazyThreadSafetyMode
import app.logs.ViewModelLazyFactory
import app.base.BaseAudioFragment
import q1.b_2 as ComposableLambdaHolder
import app.audiofiles.AudioFilesContent
import app.audiofiles.AudioFilesFragmentProvider
import app.audiofiles.DebugAudioViewModel

class AudioFilesFragment : BaseAudioFragment(0) {

    @JvmField
    val viewModelLazy: Lazy<Any> = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelLazyFactory(19, this, AudioFilesFragmentProvider(this, 1)),
    )

    /**
     * This lazy is synchronized, so the provider runs at most once even if several threads read it
     * first.
     */
    val injectedDependency by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        AudioFilesFragmentProvider(this, 0),
    )

    // region lifecycle methods

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = content { ComposableLambdaHolder(-240417321, AudioFilesContent(this, 0), true).invoke(currentComposer, 0) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws ClassCastException if the lazy yields anything other than a
        // DebugAudioViewModel.
        observeViewLifecycle((viewModelLazy.value as DebugAudioViewModel).sessionState, EventDispatchObserver(this, 28))
    }

    // endregion


}
