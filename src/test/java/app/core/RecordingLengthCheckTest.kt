/*
 * Builds RecordingLengthCheck by hand from a real SettingsStore on shared preferences and an
 * in-memory Room database, and steps through evaluate() as flags change. No recording gives null,
 * and a recording started now gives StartedRecently. The too-short flag gives TooShortWarning. The
 * incomplete flag with a matching session gives IncompleteSession with that session's id, and a
 * reference date with no session gives null and clears the flag. Each step keeps the flags set by
 * earlier ones, so the results also show which warning ranks higher.
 */
package app.core

import android.app.Application
import android.content.Context
import androidx.room.Room
import app.database.SleepSession
import app.json.JsonFactory
import app.remoteconfig.RemoteConfigManager
import app.remoteconfig.UpgradeScreenProvider
import app.settings.SettingsStore
import com.dorbenor.app.model.DevicePlacement
import com.dorbenor.app.model.MergeSessionState
import com.dorbenor.app.model.database.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecordingLengthCheckTest {

    @Test
    fun theWarningAfterTrackingFollowsTheStoredFlagsAndTheSession() = runBlocking {
        val context = RuntimeEnvironment.getApplication() as Context
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        // The remote config behind the settings store finds its context through Koin.
        startKoin { androidContext(context) }
        try {
            val json = JsonFactory()
            val settings = SettingsStore(
                context.getSharedPreferences("settings", Context.MODE_PRIVATE),
                UpgradeScreenProvider(RemoteConfigManager(), json),
                json,
            )
            // As the Koin definition builds it.
            val check = RecordingLengthCheck(settings, db, SettingsHolder2(settings))

            // A start time of 0 counts as no active recording.
            settings.activeRecordingStartTime = 0L
            assertNull(check.evaluate())
            // A start time of now counts as a recent start.
            settings.activeRecordingStartTime = System.currentTimeMillis()
            assertEquals(StartedRecently, check.evaluate())
            settings.showSleepSessionTooShortWarning = true
            // The start time is still now, so the too-short flag outranks the recent start.
            assertEquals(TooShortWarning, check.evaluate())

            val referenceDate = 1_700_000_000_000L
            db.sleepSessionDao().insert(
                SleepSession(referenceDate, 0.0, devicePlacement = DevicePlacement.entries.first(), mergeSessionState = MergeSessionState.entries.first(), adjustedYMD = 0)
            )
            // single() requires exactly one stored session and yields its generated id.
            val id = db.sleepSessionDao().getSleepSessions().first().single().sleepSessionId
            settings.showSleepIncompleteSessionWarning = true
            settings.currentSessionRefDate = referenceDate
            // The too-short flag is still set, so the incomplete-session warning outranks it.
            assertEquals(IncompleteSession(id), check.evaluate())

            // No session under the stored date: the warning is switched off.
            settings.currentSessionRefDate = referenceDate + 1
            // The too-short flag is still set, yet the result is null.
            assertNull(check.evaluate())
            // evaluate() writes back to the settings and switches the incomplete warning off.
            assertFalse(settings.showSleepIncompleteSessionWarning)
        } finally {
            stopKoin()
            db.close()
        }
    }
}
