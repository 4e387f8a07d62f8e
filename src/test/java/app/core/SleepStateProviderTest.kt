/*
 * Builds the Discover-card provider by hand from real settings, remote config and premium state,
 * plus an in-memory database. It reads the first emission of the provider's flow twice: once as a
 * free user and once after the premium state is switched. The free list is compared whole and in
 * order. The paid list is checked only by its head and by the absence of the survey card.
 */
package app.core

import android.app.Application
import android.content.Context
import androidx.room.Room
import app.alarm4.PremiumStateManager
import app.billing2.ActivePremiumStatus
import app.json.JsonFactory
import app.remoteconfig.RemoteConfigManager
import app.remoteconfig.UpgradeScreenProvider
import app.settings.SettingsStore
import app.sleep.async.SleepSessionRepo
import com.dorbenor.app.model.database.AppDatabase
import com.dorbenor.app.ui.discover.DiscoverItem
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
class SleepStateProviderTest {

    /** The Discover cards follow the premium status; the survey card also waits for the remote flag (off by default). */
    @Test
    fun discoverCards() {
        val context: Context = RuntimeEnvironment.getApplication()
        // The remote config behind the settings store finds its context through Koin.
        startKoin { androidContext(context) }
        val json = JsonFactory()
        val upgrade = UpgradeScreenProvider(RemoteConfigManager(), json)
        val settings = SettingsStore(context.getSharedPreferences("settings", Context.MODE_PRIVATE), upgrade, json)
        val premium = PremiumStateManager(settings)
        // In memory, so it holds no nights; it is closed at the end of the test.
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        val provider = SleepStateProvider(settings, upgrade, premium, SleepSessionRepo(db, settings))

        // first() takes only the flow's first emission and cancels the rest.
        val free = runBlocking { provider.observeSleepState().first() }
        assertEquals(
            listOf(
                DiscoverItem.GENTLE_AWAKENING, DiscoverItem.CUSTOM_SOUNDSCAPES, DiscoverItem.DREAM_JOURNAL,
                DiscoverItem.SLEEP_MED, DiscoverItem.WHAT_WE_EAT,
            ),
            free,
        )

        // The survey-card setting is off for the second read, which then expects no survey card.
        settings.showSurveyCard = false
        // The test treats a status built from an empty set and true as paid, so the next read
        // expects the subscription card first.
        premium.updateStatus(ActivePremiumStatus(emptySet(), true))
        val paid = runBlocking { provider.observeSleepState().first() }
        assertEquals(DiscoverItem.SUBSCRIPTION, paid.first())
        assertEquals(false, DiscoverItem.HELP_US_WITH_SURVEY in paid)
        // Cleanup runs only after every assertion has passed.
        db.close()
        stopKoin()
    }
}
