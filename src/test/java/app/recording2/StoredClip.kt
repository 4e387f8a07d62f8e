/*
 * Sets up a night through the repositories taken from the given Koin. It refreshes the pending
 * session, sets the reference date and saves the session with 3600 seconds. It then stores one
 * classification 60 000 ms after the reference date and returns the session together with the
 * recording row observed for it.
 */
package app.recording2

import app.charts.SoundRecordingRepository
import app.database.SleepSession
import app.recording.Measurement
import app.recording.SoundRecording
import app.sleep.async.SleepSessionRepo
import com.caltevex.soundrecordings.SoundClassificationCategory
import kotlinx.coroutines.flow.first
import org.koin.core.Koin

/** Stores an hour-long night at [referenceDate] with one snore clip ("clip.m4a") a minute in, through the app's repositories. */
suspend fun storeNightWithClip(koin: Koin, referenceDate: Long): Pair<SleepSession, Pair<app.database.SoundRecording, SoundClassificationCategory>> {
    val sessions = koin.get<SleepSessionRepo>()
    val pending = sessions.refreshPendingSession()
    sessions.setReferenceDate(referenceDate)
    val session = sessions.getSession(pending.sleepSessionId).copy(durationSeconds = 3600.0)
    sessions.saveSession(session)
    val recordings = koin.get<SoundRecordingRepository>()
    recordings.saveClassifications(SoundRecording("clip.m4a", referenceDate + 60_000, arrayListOf(Measurement(38, 4.0, 0.8f, 0.9f, 0.5f))))
    // single() throws unless exactly one recording is observed for the session, so a clip left
    // over from an earlier test breaks the setup.
    return session to recordings.observeRecordings(session).first().single()
}
