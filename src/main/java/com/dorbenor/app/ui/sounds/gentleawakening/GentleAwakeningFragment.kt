/*
 * Shows the gentle awakening screen. It creates a MixerViewModel lazily on first access, binds it
 * to the fragment lifecycle in onCreate, builds Compose content in onCreateView, and observes the
 * view model's events in onViewCreated. It follows the same order as the alarm sounds screen:
 * onCreate creates the view model before the view methods read it.
 */
package com.dorbenor.app.ui.sounds.gentleawakening

import androidx.fragment.compose.content
import androidx.compose.runtime.currentComposer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.settings2.GentleAwakeningContentLambda
import app.settings2.MixerViewModel
import app.base.BaseAudioFragment
import app.base.LogTagProvider
import app.ui.screens.EventDispatchObserver
import app.ui.screens.IndexedSupplier
import app.ui.screens.ViewModelInitializer
import kotlin.LazyThreadSafetyMode
import app.util3.AppHelpers

class GentleAwakeningFragment : BaseAudioFragment(0), LogTagProvider {
    override val logTag: String
    @JvmField
    val viewModel: Any

    init {
        // logTag comes from the LogTagProvider interface.
        logTag = "gentle_awakening"
        val ownerSupplier = IndexedSupplier(this, 23)
        // The lazy value is not synchronized, so the first access must come from one thread. Every
        // use casts the Any field to Lazy before reading it.
        viewModel = lazy(LazyThreadSafetyMode.NONE, ViewModelInitializer(25, this, ownerSupplier))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragmentLifecycle = lifecycle
        // Reading value here creates the MixerViewModel before any view exists.
        AppHelpers.observeLifecycle(fragmentLifecycle, (viewModel as Lazy<*>).value as MixerViewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val content = GentleAwakeningContentLambda(this, 0)
        // The returned view hosts GentleAwakeningContentLambda(this, 0) wrapped by q1.b_2 with its
        // own key.
        return content { q1.b_2(-709841951, content, true).invoke(currentComposer, 0) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The events are observed through observeViewLifecycle only after the view is created,
        // with EventDispatchObserver(this, 14) handling them.
        observeViewLifecycle(
            ((viewModel as Lazy<*>).value as MixerViewModel).events,
            EventDispatchObserver(this, 14)
        )
    }
}
