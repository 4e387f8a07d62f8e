/*
 * Shows the saved custom sounds in Compose, passing the composable the same lazily built view
 * model that is attached to the fragment lifecycle in onCreate. Once the view exists, the view
 * model's events are observed and a back-press callback is added. Both are bound to the view's
 * lifetime, so they stop when the view is destroyed and are set up again with the next view.
 */
package com.dorbenor.app.ui.sounds.saved

import app.ui.screens.EventDispatchObserver
import app.ui.screens.IndexedSupplier
import app.ui.screens.ViewModelInitializer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import com.google.common.reflect.q
import app.dispatch2.DelegateCallback
import app.lorsazo.SoundsViewModel
import kotlin.LazyThreadSafetyMode
import app.util3.observeLifecycle
import app.base.BaseAudioFragment
import app.base.EnableStrictModeCompat

class SavedCustomSoundsFragment : BaseAudioFragment(0), EnableStrictModeCompat {
    override val logTag = "create_soundscape_saved"

    /**
     * The lazy takes no lock, so it is built on its first read in onCreate.
     */
    @JvmField val viewModelLazy = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelInitializer(29, this, IndexedSupplier(this, 27))
    ) as Lazy<SoundsViewModel>
    private val viewModel: SoundsViewModel by viewModelLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.observeLifecycle(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = q(this) {
        // The UI gets the same instance whose events are observed below, so both see one state.
        SavedCustomSoundsContent(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewLifecycle(
            liveData = viewModel.events,
            onChange = EventDispatchObserver(this, 15)
        )

        // With viewLifecycleOwner as owner, the dispatcher removes the callback when the view is
        // destroyed. Re-adding it in the next onViewCreated therefore does not stack callbacks,
        // and the callback only intercepts back presses while the view is started.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressed = DelegateCallback(this, 1)
        )
    }

}
