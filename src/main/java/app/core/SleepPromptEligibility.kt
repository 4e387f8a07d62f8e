/*
 * Allows a sleep prompt only on tab index 1, and only when the first stored sleep session's end
 * time lies less than DEFAULT_WINDOW before now.
 */
package app.core

import app.database.SleepSession
import app.settings.SleepSoundSource
import app.sleep.async.SleepSessionRepo
import time.Clock2 as AppClock
import la.ChartUtils
import org.threeten.bp.Duration
import kotlinx.coroutines.flow.first

class SleepPromptEligibility(
    val settings: SleepSoundSource,
    private val sleepSessionRepository: SleepSessionRepo,
) {

    suspend fun checkSleepPromptEligibility(
        nav: PremiumNavState,
    ): Boolean {
        if (nav.tabIndex != 1) return false


        // First stored session, if any
        val sessionDao = sleepSessionRepository.sessionDao()
        val latest: SleepSession? = sessionDao.getSleepSessions()
            .first()
            .firstOrNull()

        if (latest == null) {
            return false
        }

        // Eligible while the time since the session ended is positive and below DEFAULT_WINDOW
        val elapsedSinceEnd = Duration.between(
            ChartUtils.dateTimeOf(latest.utcOffset, latest.endMillis),
            AppClock.now(),
        )
        // Both bounds are strict. An end time equal to now, an end time in the future, or one
        // exactly 300 seconds ago returns false, while one 2 minutes ago returns true.
        return Duration.ZERO.compareTo(elapsedSinceEnd) < 0 && elapsedSinceEnd.compareTo(DEFAULT_WINDOW) < 0
    }

    companion object {
        /**
         * 60 × 5 = 300 seconds, which is five minutes.
         */
        val DEFAULT_WINDOW: Duration =
            Duration.ofSeconds(Math.multiplyExact(60, 5L))
    }
}
