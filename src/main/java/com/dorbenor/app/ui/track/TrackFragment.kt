/*
 * Hosts the main sleep-tracking screen in Compose, backed by a lazily built TrackViewModel. In
 * onCreate it adds a fragment-owned back-press callback and three fragment-result listeners on the
 * activity's fragment manager. Two sheet dismissals share one reload handler, while the rating
 * sheet's dismissal re-reads the selected night on the IO dispatcher. The view model's
 * debounceHelper is observed once each view exists.
 */
package com.dorbenor.app.ui.track

import app.ui.screens.EventDispatchObserver
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.sleepsession.ViewModelFactory
import com.google.common.reflect.q
import app.billing2.DelegatingHandler
import app.tortavio.LambdaDispatcher
import app.tortavio.ScreenFactory
import kotlin.LazyThreadSafetyMode
import app.screens.LambdaDispatcher as ScreenLambdaDispatcher
import app.base.BaseAudioFragment
import app.base.EnableStrictModeCompat
import app.track.TrackFragmentLambda
import app.track.TrackViewModel

class TrackFragment : BaseAudioFragment(0), EnableStrictModeCompat {

    override val logTag = "track_main"

    /**
     * No lock is taken, so the view model is built by whichever read comes first: the composable,
     * onViewCreated or a result listener.
     */
    val viewModel: TrackViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelFactory(this, ScreenFactory(this, 12), LambdaDispatcher(this, 19), 9)
    ) as Lazy<TrackViewModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Owned by the fragment, so it survives view recreation and is removed when the fragment
        // is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressed = ScreenLambdaDispatcher(this, 6))


        // Each listener is registered on the activity's fragment manager, keyed by request key,
        // with this fragment as lifecycle owner. A result sent while the fragment is stopped is
        // held and delivered once it starts again. Each key keeps one listener, so registering
        // again replaces the earlier one.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "sleep_notes_dismissed",
            this,
            DelegatingHandler(this, 8)
        )
        // The session options sheet closed (a night may be deleted or excluded): the same reload.
        requireActivity().supportFragmentManager.setFragmentResultListener("log_options_dismissed", this, DelegatingHandler(this, 8))
        // The rating sheet closed: the night in view is read again (a forced TrackSessionSync), so its cards show the rating.
        requireActivity().supportFragmentManager.setFragmentResultListener("sleep_rating_dismissed", this) { _, _ ->
            viewModel.getLoadedState().getSelectedSession()?.let { night ->
                viewModel.viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) { app.track.TrackSessionSync(viewModel, night, true).invoke() }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = q(this) {
        TrackFragmentLambda(this, 1).invoke(androidx.compose.runtime.currentComposer, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Unlike the fragment-owned listeners above, this observer is bound to the view and stops
        // when the view is destroyed.
        observeViewLifecycle(viewModel.debounceHelper, EventDispatchObserver(this, 22))
    }
}
