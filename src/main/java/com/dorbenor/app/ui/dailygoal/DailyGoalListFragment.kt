/*
 * Hosts a Compose screen with no view model or event wiring. onCreateView wraps a
 * ComposeLambdaAdapter, built from this fragment and index 22, in a composable lambda holder and
 * returns the view that content creates.
 */
package com.dorbenor.app.ui.dailygoal

import androidx.fragment.compose.content
import androidx.compose.runtime.currentComposer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseAudioFragment
import app.subscription.ComposeLambdaAdapter
import q1.b_2 as ComposableLambdaHolder

class DailyGoalListFragment : BaseAudioFragment(0) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val content = ComposeLambdaAdapter(this, 22)
        return content { ComposableLambdaHolder(1107913535, content, true).invoke(currentComposer, 0) }
    }

}
