/*
 * Logs one analytics event for each sound category recorded in a sleep session, carrying how many
 * recordings fall in that category.
 */
package app.core

import analytics2.AnalyticsTracker
import android.os.Bundle
import app.charts.SoundRecordingRepository
import app.sleep.async.SleepSessionRepo
import com.dorbenor.app.ui.sounds.SoundsDispatchFunction
import kotlinx.coroutines.flow.first

class SoundRecordingsCountReporter(
    private val sleepSessionRepository: SleepSessionRepo,
    private val soundRecordingsRepository: SoundRecordingRepository,
    private val analytics: AnalyticsTracker
) {

    /**
     * Returns without logging when no session has this id, and counts only the first emission of
     * the recordings flow.
     */
    suspend fun reportSoundRecordingsCount(sleepSessionId: Long) {
        val sleepSession =
            sleepSessionRepository.sessionDao().getSleepSessionById(sleepSessionId) ?: return
        val soundCounts =
            soundRecordingsRepository.observeRecordings(sleepSession).first().groupBy { (_, cat) ->
                cat
            }.mapValues { it.value.count() }
        // Categories with no recordings get no key from groupBy, so no event is sent for them.
        soundCounts.forEach { (category, count) ->
            analytics.firebaseLogger.logEvent(
                "sound_recordings_count",
                SoundsDispatchFunction(category, count, 2) as (Bundle) -> Unit
            )
        }
    }
}
