package com.dorbenor.app.ui.dailygoal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseAudioFragment
import com.google.common.reflect.a_2
import app.subscription.ComposeLambdaAdapter
import composelambda.ComposableLambdaHolder

class DailyGoalListFragment : BaseAudioFragment(0) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Builds the screen from a composable holder; this fragment registers no view model or
        // event observers.
        val content = ComposeLambdaAdapter(this, 22)
        return a_2.q(this@DailyGoalListFragment, ComposableLambdaHolder(1107913535, content, true))
    }

}
