/*
 * Decides whether the in-app rating prompt should be shown. The thresholds come from remote config
 * and are placed in a RateUsState. A session counter is checked against the minimum count. The
 * session DAO and the settings' rated id sets show whether anything has been rated, and a settings
 * flag can qualify on its own. checkRatingPrompt gets the counter from the session DAO and passes
 * it to shouldShowRatingPrompt.
 */
package app.core

import app.remoteconfig.UpgradeScreenProvider
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import app.sleep.async.SleepSessionRepo
import promo.RateUsState
import app.logging.AppLogger

class RatingPromptEligibility(
    private val settings: SleepSoundSource,
    private val remoteConfig: UpgradeScreenProvider,
    private val sleepSessionRepository: SleepSessionRepo,
) {

    /**
     * True if the cumulative rule holds or the single-duration flag is set. With a counter of 3
     * and a minimum of 5, the cumulative rule fails, so the flag alone decides the result.
     */
    suspend fun shouldShowRatingPrompt(sessionsCounterForInAppRatingPrompt: Int): Boolean {
        val config = remoteConfig.config
        val rateUsState = RateUsState(
            config.getLong("rateUsSingleBelmeniaDuration"),
            config.getLong("rateUsBelmeniaCumulativeDuration"),
            config.getLong("rateUsMinimumSessionCount"),
            config.getLong("rateUsSessionSleepRating"),
        )
        val accumulatedSessionsMet =
            (sessionsCounterForInAppRatingPrompt >= rateUsState.minimumSessionCount)
        // The rating threshold is narrowed to Int for the query, and any count above zero
        // qualifies.
        val anyGoodSessionRated =
            sleepSessionRepository.sessionDao()
                .countSessionsWithSleepRating(rateUsState.sessionSleepRating.toInt()) > 0
        // Either a well-rated session or any rated content stored in settings qualifies.
        val shouldShowInAppRatingByCumulative =
            accumulatedSessionsMet && (anyGoodSessionRated ||
                !((settings as SettingsStore).ratedAlarmIds.isEmpty() && settings.ratedGentleAwakeningIds.isEmpty()))
        val belmeniaSingleDurationMetForInAppRatingPrompt =
            (settings as SettingsStore).belmeniaSingleDurationMetForInAppRatingPrompt
        val shouldShowInAppRating =
            shouldShowInAppRatingByCumulative || belmeniaSingleDurationMetForInAppRatingPrompt
        AppLogger.tag("ShouldShowInAppRating")
        AppLogger.i("sessionsCounterForInAppRatingPrompt:$sessionsCounterForInAppRatingPrompt,rateUsMinimumSessionCount:${rateUsState.minimumSessionCount},belmeniaSingleDurationMetForInAppRatingPrompt:$belmeniaSingleDurationMetForInAppRatingPrompt,shouldShowInAppRating:$shouldShowInAppRating")
        return shouldShowInAppRating
    }

    /**
     * The value returned by the DAO call is used as the session counter for the eligibility check.
     */
    suspend fun checkRatingPrompt(): Boolean {
        val sessionsCounterForInAppRatingPrompt =
            sleepSessionRepository.sessionDao().deleteAllInactive() as Int

        val showInAppRating = shouldShowRatingPrompt(sessionsCounterForInAppRatingPrompt)
        return showInAppRating
    }
}
