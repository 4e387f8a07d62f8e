package com.dorbenor.app.ui.sleep

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.common.reflect.a_2
import kotlin.LazyThreadSafetyMode
import app.util3.AppHelpers
import app.base.BaseAudioFragment
import app.base.LogTagProvider
import q1.ComposableLambdaHolder
import app.ui.dailywavescape.ScreenUpdateObserver
import app.inject.ViewModelInitializer
import sleep.ui.lambdas.SleepSourceSupplier
import app.home2.SleepFragmentContent
import app.home2.StartSleepSessionViewModel

class SleepFragment : BaseAudioFragment(0), LogTagProvider {

    val viewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelInitializer(this, SleepSourceSupplier(this, 1), 3),
    )

    override val logTag: String = "home"

    // region lifecycle methods

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = a_2.q(this, ComposableLambdaHolder(-786904532, SleepFragmentContent(this, 0), true))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppHelpers.addLifecycleObserver(lifecycle, viewModel as StartSleepSessionViewModel)

        observeViewLifecycle((viewModel as StartSleepSessionViewModel).events, ScreenUpdateObserver(this, 4))
    }

    // endregion lifecycle methods

}
