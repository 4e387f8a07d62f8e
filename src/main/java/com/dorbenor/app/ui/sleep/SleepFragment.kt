/*
 * Home screen fragment in which StartSleepSessionViewModel supplies both the state that
 * SleepFragmentContent draws, through uiState, and the events passed to a ScreenUpdateObserver.
 * onViewCreated paints the root view's background, hands the fragment lifecycle and the view model
 * to AppHelpers.observeLifecycle, then starts observing events. The view model lazy is created by
 * whichever of these steps, or the content, reads it first.
 */
package com.dorbenor.app.ui.sleep

import androidx.fragment.compose.content
import androidx.compose.runtime.currentComposer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlin.LazyThreadSafetyMode
import app.util3.AppHelpers
import app.base.BaseAudioFragment
import app.theme3.AppColors
import androidx.compose.ui.graphics.toArgb
import app.base.LogTagProvider
import q1.b_2 as ComposableLambdaHolder
import app.ui.dailywavescape.ScreenUpdateObserver
import app.inject.ViewModelInitializer
import sleep.ui.lambdas.SleepSourceSupplier
import app.home2.SleepFragmentContent
import app.home2.SleepUiState
import app.home2.StartSleepSessionViewModel

class SleepFragment : BaseAudioFragment(0), LogTagProvider {

    val viewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelInitializer(this, SleepSourceSupplier(this, 1), 3),
    )

    /** What SleepFragmentContent draws: the view model's home state and the view model as its handler. */
    @JvmField
    val uiState: Lazy<SleepUiState> = lazy(LazyThreadSafetyMode.NONE) {
        // The state is built once, on first read. Later reads share this SleepUiState, even after
        // the view is recreated, because the lazy lives on the fragment.
        val model = viewModel as StartSleepSessionViewModel
        SleepUiState(model.textHolder, model)
    }

    /**
     * Tag reported through LogTagProvider for this screen.
     */
    override val logTag: String = "home"

    // region lifecycle methods

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = content { ComposableLambdaHolder(-786904532, SleepFragmentContent(this, 0), true).invoke(currentComposer, 0) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Under the bar's padding (applyNavBarHeight) the home's background gradient goes on in its last colour.
        view.setBackgroundColor(AppColors.Default.backgroundGradient.last().second.toArgb())
        // This passes the fragment's lifecycle, not viewLifecycleOwner's. The call runs again
        // whenever the view is recreated.
        AppHelpers.observeLifecycle(lifecycle, viewModel as StartSleepSessionViewModel)

        observeViewLifecycle((viewModel as StartSleepSessionViewModel).events, ScreenUpdateObserver(this, 4))
    }

    // endregion lifecycle methods

}
