/*
 * Compose-hosted debug settings screen that draws DebugContent. Once the view exists, it passes
 * the DebugViewModel's events to an EventDispatchObserver bound to this fragment.
 */
package com.dorbenor.app.ui.settings.debug

import androidx.fragment.compose.content
import androidx.compose.runtime.currentComposer
import app.ui.screens.EventDispatchObserver
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlin.LazyThreadSafetyMode
import app.logs.ViewModelLazyFactory
import app.tortavio.ScreenFactory
import app.base.BaseAudioFragment
import q1.b_2 as ComposableLambdaHolder
import app.debug2.DebugContent
import app.debug2.DebugViewModel

class DebugFragment : BaseAudioFragment(0) {

    /**
     * This lazy is unsynchronized, so it must be first read on one thread only. Lifecycle
     * callbacks such as onViewCreated run on the main thread.
     */
    @JvmField
    val viewModel: Lazy<Any> = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelLazyFactory(21, this, ScreenFactory(this, 17)),
    )

    // region lifecycle methods

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = content { ComposableLambdaHolder(-1622530825, DebugContent(this, 0), true).invoke(currentComposer, 0) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reading value here creates the view model if nothing has read it earlier. The cast
        // throws ClassCastException if it is not a DebugViewModel.
        observeViewLifecycle((viewModel.value as DebugViewModel).events, EventDispatchObserver(this, 29))
    }

    // endregion


}
