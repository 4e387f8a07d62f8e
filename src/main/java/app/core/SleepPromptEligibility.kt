package app.core

import app.database.SleepSession
import app.database.SleepSessionQuery2
import app.settings.SleepSoundSource
import app.sleep.async.SleepSessionRepo
import time.Clock2 as AppClock
import app.util.ChartUtils
import kotlinx.coroutines.flow.first

class SleepPromptEligibility(
    private val settings: SleepSoundSource,
    private val sleepSessionRepository: SleepSessionRepo,
) {

    suspend fun checkSleepPromptEligibility(
        nav: PremiumNavState,
    ): Boolean {
        // Only tab index 1 can show the prompt.
        if (nav.tabIndex != 1) return false


        // First stored session, if any
        val sessionDao = sleepSessionRepository.getSessionDao()
        // first takes the current query result once. An empty result gives null and therefore
        // false.
        val latest: SleepSession? = androidx.room.coroutines
            .createFlow(sessionDao.database, false, arrayOf("SleepSession"), SleepSessionQuery2(sessionDao, 2))
            .first()
            .firstOrNull()

        if (latest == null) {
            return false
        }

        // Eligible while the time since the session ended is positive and below DEFAULT_WINDOW
        val elapsedSinceEnd = nu.a_2.b(
            ChartUtils.dateTimeOf(latest.utcOffset, latest.getEndMillis()),
            AppClock.now(),
        )
        return nu.a_2.c.c(elapsedSinceEnd) < 0 && elapsedSinceEnd.c(DEFAULT_WINDOW) < 0
    }

    companion object {
        /**
         * The second argument is 60 × 5 = 300. multiplyExact throws on overflow instead of
         * wrapping.
         */
        val DEFAULT_WINDOW: nu.a_2 =
            nu.a_2.d(0, ChartUtils.multiplyExact(60, 5L))
    }
}
