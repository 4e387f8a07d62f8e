package com.dorbenor.app.ui.sounds

import androidx.fragment.app.DialogFragment
import app.bedtime.reminder.ReminderHostFragment
import app.mailing.OverviewFragment
import app.referral.ReferralAlertFragment
import app.section.FollowUsFragment
import dialogs.SettingsResumeDialog

/**
 * Builds the main screen's overlay sheet for [kind], the number that MainActionHandler gives each
 * overlay: 6 stay in the loop (the mailing-list overview), 7 the pending referral start, 8 the referral scheme alert, 9 the
 * referral reminder, 10 the social follow-up, 11 the bedtime reminder, and any other value the
 * session-too-short dialog (12).
 */
class SheetContent(val kind: Int) : () -> DialogFragment {
    override fun invoke(): DialogFragment = when (kind) {
        6 -> OverviewFragment()
        7 -> app.ui.onboarding.ReferralFragment()
        8 -> ReferralAlertFragment()
        9 -> app.compose.ReferralFragment()
        10 -> FollowUsFragment()
        11 -> ReminderHostFragment()
        else -> SettingsResumeDialog()
    }
}
