package app.core

import android.os.Looper
import app.alarm4.AuthStateHolder
import app.remoteconfig.RemoteConfigManager
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import com.dorbenor.app.analytics.AnalyticsEvents.MailingList.Origin
import com.dorbenor.app.analytics.AnalyticsEvents.MailingList.Source
import com.dorbenor.app.model.database.AppDatabase
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.snapshots
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** What the started app's AppInitializer runs, and the anonymous sign-in that the mailing list goes through. */
@RunWith(RobolectricTestRunner::class)
class AppStartJobsTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun waitFor(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 10_000L
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20L)
        }
        return done()
    }

    /**
     * A first start: the migrations for new installs store the install's settings version (which the sleep-phase
     * token reads), the log goes to the feedback log, this install gets its AppsFlyer id and the remote values are
     * fetched.
     */
    @Test
    fun theStartRunsItsJobs() {
        val koin = GlobalContext.get()
        val settings = koin.get<SleepSoundSource>() as SettingsStore
        assertEquals(18, settings.versionCode)
        assertEquals(1, settings.appStartCounter)
        assertTrue(settings.appInstanceIdentifier.isNotEmpty())
        val logEntries = { koin.get<AppDatabase>().openHelper.readableDatabase.query("SELECT COUNT(*) FROM LogEntry").use { it.moveToFirst(); it.getLong(0) } }
        assertTrue(waitFor { logEntries() > 0 })
        assertTrue(waitFor { koin.get<RemoteConfigManager>().configUpdates.replayCache.isNotEmpty() })
    }

    /** Subscribing signs in anonymously, and the address is kept under the signed-in user's id. */
    @Test
    fun aSubscribedAddressIsKeptUnderTheSignedInUser() = runBlocking {
        val koin = GlobalContext.get()
        koin.get<MailingListSubscriber>().subscribeMailingList("sleeper@example.com", Source.OVERLAY, Origin.POP_UP)
        val uid = koin.get<AuthStateHolder>().authStatusFlow.value!!.uid
        val stored = FirebaseFirestore.getInstance().collection("mailingList").document(uid).snapshots().first()
        assertEquals("sleeper@example.com", stored.get("name"))
    }
}
