package com.dorbenor.app.ui.dailygoal

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.fragment.compose.content
import app.ui.dialog.BaseBottomSheetDialogFragment
import dailygoals.DailyGoalListScreen

/**
 * The daily goals, shown before a session when they are on (the sleep start flow's daily goal
 * step). Closing it posts "RequestDailyGoal" to the activity, whose listener starts the session.
 */
class DailyGoalBottomSheet : BaseBottomSheetDialogFragment(0) {

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View =
        content {
            DailyGoalListScreen.Content({ dismiss() }, { _: Any? -> }, currentComposer, 0)
        }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        activity?.supportFragmentManager?.setFragmentResult("RequestDailyGoal", android.os.Bundle())
    }
}
