/*
 * Shows the alarm sound screen. It creates a SoundCategoryViewModel lazily on first access, binds
 * it to the fragment lifecycle in onCreate, builds its UI from Compose content in onCreateView,
 * and observes the view model's timerController in onViewCreated. onCreate runs before the other
 * two methods, so the view model already exists when they use it.
 */
package com.dorbenor.app.ui.sounds.alarm

import androidx.fragment.compose.content
import androidx.compose.runtime.currentComposer
import app.alarm.sounds.AlarmSoundsContentLambda
import app.alarm.sounds.SoundCategoryViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseAudioFragment
import app.base.LogTagProvider
import app.ui.screens.EventDispatchObserver
import app.ui.screens.IndexedSupplier
import app.ui.screens.ViewModelInitializer
import kotlin.LazyThreadSafetyMode
import app.util3.AppHelpers

class AlarmSoundsFragment : BaseAudioFragment(0), LogTagProvider {
    override val logTag: String
    @JvmField
    val viewModel: Any

    init {
        // logTag comes from the LogTagProvider interface.
        logTag = "alarm_sound"
        val ownerSupplier = IndexedSupplier(this, 18)
        // LazyThreadSafetyMode.NONE adds no locking, so the first access must not race between
        // threads. The field is typed Any, and every use casts it to Lazy.
        viewModel = lazy(LazyThreadSafetyMode.NONE, ViewModelInitializer(21, this, ownerSupplier))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragmentLifecycle = lifecycle
        // This first read of value creates the view model.
        AppHelpers.observeLifecycle(fragmentLifecycle, (viewModel as Lazy<*>).value as SoundCategoryViewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val content = AlarmSoundsContentLambda(this, 0)
        // The content builder returns a view that hosts the composition. The lambda runs
        // AlarmSoundsContentLambda(this, 0) wrapped by q1.b_2 with the given key.
        return content { q1.b_2(-134110698, content, true).invoke(currentComposer, 0) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This binding is made after the view exists and goes through observeViewLifecycle, not
        // through the fragment lifecycle used in onCreate.
        observeViewLifecycle(
            ((viewModel as Lazy<*>).value as SoundCategoryViewModel).timerController,
            EventDispatchObserver(this, 12)
        )
    }
}
