/*
 * Checks AnalyticsTracker's issue reasons under Robolectric, backed by an in-memory Room database.
 * A permissions state adds reason strings, and a later state appends only the new ones in
 * first-seen order. A null state empties the list. Collaborators that the test does not exercise
 * are dynamic proxies whose handler returns null for any call.
 */
package analytics2

import android.app.Application
import android.content.Context
import androidx.room.Room
import app.analytics2.AnalyticsLogger
import app.core.PermissionsState
import app.date.TimeFormatter
import app.flow2.SleepController
import app.platform.system.AndroidResourceProvider
import app.recording.SoundClassificationManager
import app.settings.SleepSoundSource
import app.shared.ClassificationParser
import app.sleep.async.SleepSessionRepo
import com.dorbenor.app.model.database.AppDatabase
import com.google.firebase.messaging.h_2
import device.BatteryMonitor
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsTrackerTest {

    /**
     * This is a JDK dynamic proxy, so T must be an interface. Any method returning a primitive
     * would throw when called, because the handler yields null.
     */
    private inline fun <reified T> nothing(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Test
    fun issueReasonsGatherOnceInFirstSeenOrderAndANullStateClearsThem() {
        val context = RuntimeEnvironment.getApplication() as Context
        // The repository and the tracker share this database, and it is gone once closed.
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        try {
            val settings = nothing<SleepSoundSource>()
            val tracker = AnalyticsTracker(
                AnalyticsLogger(context, h_2(TimeFormatter(AndroidResourceProvider(context), context))),
                AppsFlyerLogger(context), SleepSessionRepo(db, settings), settings, db, nothing<SleepController>(),
                BatteryMonitor(context),
                SoundClassificationManager(context, object : ClassificationParser {
                    override fun parse(context: Context) = emptyList<app.recording.SoundClassification>()
                }),
                context,
            )
            // Mic muted and not allowed, background restricted: the battery optimiser check is skipped.
            tracker.updateIssueReasons(PermissionsState(false, true, true, true, false, true, false))
            // The first state yields exactly these three reasons, in this order.
            assertEquals(listOf("mic_muted", "mic_permission", "background_disabled"), tracker.issueReasons.toList())
            // The first call's reasons stay, each once, and the two new ones follow them in the
            // order first seen.
            tracker.updateIssueReasons(PermissionsState(true, true, false, true, false, false, false))
            assertEquals(
                listOf("mic_muted", "mic_permission", "background_disabled", "notification_permission", "battery_optimiser"),
                tracker.issueReasons.toList()
            )
            // Firebase is never initialised here; logging still runs.
            tracker.logScreenView("home")
            // A null state clears every gathered reason.
            tracker.updateIssueReasons(null)
            assertTrue(tracker.issueReasons.isEmpty())
        } finally {
            // This runs in finally, so the database is closed even when an assertion fails.
            db.close()
        }
    }
}
