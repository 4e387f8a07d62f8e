/*
 * Hosts a Compose screen in a fragment, reading navigation arguments and building its view model
 * only when first read. The view model is handed to the fragment's lifecycle in onCreate, before
 * any view exists. Its navigationEvents are observed from onViewCreated, so event handling starts
 * only after the view has been created.
 */
package com.dorbenor.app.ui.sounds.lorsazo

import androidx.navigation.NavArgsLazy as ArgumentsLazy
import app.ui.screens.EventDispatchObserver
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.sleepsession.ViewModelFactory
import com.google.common.reflect.q
import app.tortavio.FragmentArgumentsProvider
import app.tortavio.LorsaZoContent
import app.tortavio.LambdaDispatcher
import app.tortavio.LorsaZoFragmentArgs
import app.tortavio.SoundsViewModel
import kotlin.LazyThreadSafetyMode
import app.util3.observeLifecycle
import app.base.BaseAudioFragment
import app.base.EnableStrictModeCompat

class LorsaZoFragment : BaseAudioFragment(0), EnableStrictModeCompat {
    override val logTag = "sleep_aid"

    /**
     * Resolved on first read rather than at construction, from the bundle the provider returns.
     */
    val args: LorsaZoFragmentArgs by ArgumentsLazy(
        LorsaZoFragmentArgs::class,
        FragmentArgumentsProvider(this, 0) as () -> android.os.Bundle
    )

    /**
     * The lazy takes no lock, so its first read, in onCreate, must come from one thread.
     */
    @JvmField val viewModelLazy = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelFactory(this, FragmentArgumentsProvider(this, 1), LambdaDispatcher(this, 0), 7)
    ) as Lazy<SoundsViewModel>
    private val viewModel: SoundsViewModel by viewModelLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This read of viewModel is what builds it, and only then does it get attached.
        lifecycle.observeLifecycle(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = q(this) {
        LorsaZoContent(this, 0).invoke(androidx.compose.runtime.currentComposer, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view's lifetime, so handlers run only while a view is present.
        observeViewLifecycle(
            liveData = viewModel.navigationEvents,
            onChange = EventDispatchObserver(this, 16)
        )
    }
}
