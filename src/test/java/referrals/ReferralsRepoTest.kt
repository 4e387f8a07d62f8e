/*
 * Builds ReferralsRepo by hand over a SettingsStore with real shared preferences and the Firestore
 * instance. It marks the referral link as shared and writes a "downloaded" document under the
 * install's referrals path. It then polls until referralsStartPending turns true.
 */
package referrals

import android.app.Application
import android.content.Context
import androidx.compose.material3.internal.a1_2
import app.alarm4.PremiumStateManager
import app.json.JsonFactory
import app.remoteconfig.RemoteConfigManager
import app.remoteconfig.UpgradeScreenProvider
import app.settings.SettingsStore
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReferralsRepoTest {

    /** Link shared, not premium: the friend's "downloaded" document leaves the free period waiting for its sheet. */
    @Test
    fun friendsDownloadLeavesFreePeriodPending() {
        val context = RuntimeEnvironment.getApplication() as Context
        // Started here and stopped in the finally block, so a failing assertion still leaves no
        // global Koin context behind.
        startKoin { androidContext(context) }
        try {
            val json = JsonFactory()
            val settings = SettingsStore(
                context.getSharedPreferences("settings", Context.MODE_PRIVATE), UpgradeScreenProvider(RemoteConfigManager(), json), json,
            )
            // "ab12" matches the id given to userReferralsPath below, so the document is written
            // under this install's own path.
            settings.appInstanceIdentifier = "ab12"
            val db = FirebaseFirestore.getInstance()
            // As the Koin definition builds it (app.di.ModuleDefinition2, kind 7).
            @Suppress("UNCHECKED_CAST")
            ReferralsRepo(a1_2(settings, 5) as () -> String?, settings, db, PremiumStateManager(settings))
            settings.referralsLinkShared = true
            db.collection(ReferralsRepo.userReferralsPath("ab12")).document("downloaded").set(mapOf("by" to "friend"))

            // The write and the repo's reaction finish asynchronously. Each round idles the main
            // looper and sleeps 20 ms, for up to 30 seconds, and the assert below fails if the
            // flag never turned true.
            val deadline = System.currentTimeMillis() + 30_000
            while (!settings.referralsStartPending && System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(20)
            }
            assertTrue(settings.referralsStartPending)
        } finally {
            stopKoin()
        }
    }
}
