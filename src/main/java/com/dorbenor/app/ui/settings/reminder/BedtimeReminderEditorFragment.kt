/*
 * Compose-hosted bedtime reminder editor that draws BedtimeReminderComposable and feeds the
 * ReminderEditorViewModel's setResult to a ScreenUpdateObserver. It also listens on the activity's
 * fragment manager for results posted under addReminders and editReminders. Both listeners are
 * tied to viewLifecycleOwner, so they are registered again each time the view is recreated.
 */
package com.dorbenor.app.ui.settings.reminder

import androidx.fragment.compose.content
import androidx.compose.runtime.currentComposer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlin.LazyThreadSafetyMode
import app.logs.ViewModelLazyFactory
import app.tortavio.ScreenFactory
import app.base.BaseAudioFragment
import q1.b_2 as ComposableLambdaHolder
import app.ui.dailywavescape.ScreenUpdateObserver
import app.bedtime.reminder.BedtimeReminderComposable
import app.bedtime.reminder.ReminderEditorViewModel
import app.bedtime.reminder.ReminderResultListener

class BedtimeReminderEditorFragment : BaseAudioFragment(0) {

    val viewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelLazyFactory(26, this, ScreenFactory(this, 24)),
    )

    // region lifecycle methods

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = content { ComposableLambdaHolder(-216962298, BedtimeReminderComposable(this, 0), true).invoke(currentComposer, 0) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewLifecycle((viewModel as ReminderEditorViewModel).setResult, ScreenUpdateObserver(this, 1))

        // The listener is set on the activity's manager, not this fragment's, so a result set
        // there under this key by any fragment arrives here. Through viewLifecycleOwner, results
        // are delivered only while the view is started, and the listener is dropped when the view
        // is destroyed.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "addReminders",
            viewLifecycleOwner,
            ReminderResultListener(this, 0)
        )

        requireActivity().supportFragmentManager.setFragmentResultListener(
            "editReminders",
            viewLifecycleOwner,
            ReminderResultListener(this, 1)
        )
    }

    // endregion lifecycle methods
}
