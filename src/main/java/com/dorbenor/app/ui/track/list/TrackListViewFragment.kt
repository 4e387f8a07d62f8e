/*
 * Hosts the track list as a Compose screen backed by a LogListViewModel. Once the view exists, it
 * observes refreshTracker and listens for "deleteSessions" results, both tied to the view
 * lifecycle.
 */
package com.dorbenor.app.ui.track.list

import androidx.fragment.compose.content
import androidx.compose.runtime.currentComposer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseAudioFragment
import app.base.LogTagProvider
import app.billing2.DelegatingHandler
import q1.b_2 as ComposableContent
import app.logs.ViewModelLazyFactory
import sessionlog.LogListViewModel
import sessionlog.TrackListLambda
import app.tortavio.ScreenFactory
import app.ui.screens.EventDispatchObserver

class TrackListViewFragment : BaseAudioFragment(0), LogTagProvider {
    override val logTag = "track_list"

    /**
     * The cast to Lazy<LogListViewModel> is unchecked, so a wrong type appears only as a
     * ClassCastException on first use of viewModel.
     */
    @JvmField internal val viewModelLazy = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelLazyFactory(17, this, ScreenFactory(this, 15)),
    ) as Lazy<LogListViewModel>
    internal val viewModel: LogListViewModel by viewModelLazy

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return content { ComposableContent(-1115105616, TrackListLambda(this, 0), true).invoke(currentComposer, 0) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewLifecycle(viewModel.refreshTracker, EventDispatchObserver(this, 26))
        // The listener sits on the activity's fragment manager, so the sender must set the result
        // there. Through viewLifecycleOwner it fires only while the view is started and is removed
        // with the view.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "deleteSessions", viewLifecycleOwner, DelegatingHandler(this, 17)
        )
    }
}
