/*
 * Checks that the main-screen overlay resolver gives back a single overlay or null on each call,
 * ranked by priority, from real settings, premium state, in-memory Room sessions and navigation
 * state. Every dependency is built by hand, and dynamic proxies implement the sleep controller and
 * resource provider. Between calls to the resolver, which is invoked as a function, the test flips
 * settings flags, the premium status and the navigation tab. Koin runs only for the remote
 * config's context, and the finally block stops it and closes the database.
 */
package app.core

import android.app.Application
import android.content.Context
import androidx.room.Room
import app.alarm4.MailingListRepository
import app.alarm4.NightViewModel
import app.alarm4.PremiumStateManager
import app.billing2.ExpiredPremiumStatus
import app.flow2.SleepController
import app.json.JsonFactory
import app.main.screen.MainNavigation
import app.remoteconfig.RemoteConfigManager
import app.remoteconfig.UpgradeScreenProvider
import app.resources.ResourceProvider
import app.settings.SettingsStore
import app.sleep.async.SleepSessionRepo
import com.dorbenor.app.R
import com.dorbenor.app.model.database.AppDatabase
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import java.lang.reflect.Proxy
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
class FeatureOverlayResolverTest {

    @Test
    fun theMainScreenGetsOneOverlayInPriorityOrder() = runBlocking {
        val context = RuntimeEnvironment.getApplication() as Context
        // The session repository reads from this empty in-memory database, so no recorded night
        // affects the overlays.
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        // The remote config behind the settings store finds its context through Koin.
        startKoin { androidContext(context) }
        // The try/finally stops Koin and closes the database even when an assertion fails, because
        // a second startKoin while one is running throws.
        try {
            val json = JsonFactory()
            val remoteConfig = RemoteConfigManager()
            val upgradeScreens = UpgradeScreenProvider(remoteConfig, json)
            val settings = SettingsStore(context.getSharedPreferences("settings", Context.MODE_PRIVATE), upgradeScreens, json)
            // The newsletter prompt is switched off; the other overlays follow in priority order.
            settings.showStayInTheLoopMainScreenOverlay = false
            // The status set later through updateStatus is the one the resolver sees, since this
            // same instance is passed to it directly and inside AppStateHolder.
            val premium = PremiumStateManager(settings)
            val sessions = SleepSessionRepo(db, settings)
            // The resolver gets this view model both directly and inside AppStateBundle, so the
            // tab change below reaches it both ways.
            val navigation = NightViewModel()
            // Not a fresh launch, the app's second start.
            val lifecycle = Proxy.newProxyInstance(SleepController::class.java.classLoader, arrayOf(SleepController::class.java)) { _, method, _ ->
                when (method.name) { "handleEvent" -> false; "getPriority" -> 2; else -> null }
            } as SleepController
            // Only getLocale gets an answer, English, and every other method returns null.
            val resources = Proxy.newProxyInstance(ResourceProvider::class.java.classLoader, arrayOf(ResourceProvider::class.java)) { _, method, _ ->
                if (method.name == "getLocale") Locale.ENGLISH else null
            } as ResourceProvider
            // In the order of the Koin definition.
            val resolver = FeatureOverlayResolver(
                RatingPromptEligibility(settings, upgradeScreens, sessions), RepoHelper(), RemoteConfigHolder(upgradeScreens),
                AppSettingsHolder(settings), SleepPromptEligibility(settings, sessions),
                AppStateHolder(SettingsHolder(settings), remoteConfig, premium, sessions), SettingsHolder(settings),
                AppStateBundle(settings, navigation), SettingsRemoteConfigDependencies(settings, remoteConfig),
                SoundRecordingSettings(settings, PremiumEligibility(settings, premium)),
                MailingPromptChecker(resources, settings, MailingListRepository(FirebaseFirestore.getInstance(), FirebaseAuth.getInstance())),
                RecordingLengthCheck(settings, db, SettingsHolder2(settings)), premium, sessions, lifecycle, navigation,
            )

            // The newsletter overlay is off, no warning flag is set and no premium status has been
            // pushed, so no overlay applies.
            assertNull(resolver())
            settings.showSleepSessionTooShortWarning = true
            assertEquals(PostTracking(TooShortWarning), resolver())
            premium.updateStatus(ExpiredPremiumStatus(emptySet(), true))
            // An expired status doesn't displace the post-tracking warning, which ranks above the
            // expired screen.
            assertEquals(PostTracking(TooShortWarning), resolver())
            settings.showSleepSessionTooShortWarning = false
            // With the warning flag cleared, the expired status that is still set comes through.
            assertEquals(ExpiredScreenOverlay, resolver())
            // A screen opened from a deep link shows no overlay.
            navigation.tabState.value = MainNavigation(R.id.navigation_log, true)
            // The expired status is still set, so the deep-link flag overrides it as well.
            assertNull(resolver())
        } finally {
            stopKoin()
            db.close()
        }
    }
}
