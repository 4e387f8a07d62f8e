package app.main.screen

import org.threeten.bp.LocalDateTime

/** When the referral reminder is due: a day after the referral link was shared. */
object ReminderSchedule {
    const val REMINDER_DELAY_DAYS = 1L

    fun nextReminderTime(linkSharedAt: LocalDateTime): LocalDateTime = linkSharedAt.plusDays(REMINDER_DELAY_DAYS)
}
