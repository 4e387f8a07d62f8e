/*
 * Gets PlayServicesUpdater from the Koin graph the test application has already started and calls
 * it twice on a Robolectric activity. On the first call the market URI is started, and the billing
 * data source records that an update was asked for. On the second call, Robolectric rejects
 * intents that no activity resolves, and only a browser is registered for the https page, so the
 * web URL is started instead. tearDown stops Koin so the next test gets a new graph.
 */
package app.core

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import app.billing2.BillingDataSource
import app.billing2.PlayStoreBillingDataSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The services update opens the store's page for Play services, or its web page where no store app answers. */
@RunWith(RobolectricTestRunner::class)
class PlayServicesUpdaterTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theStorePageOpensAndTheWebPageStandsInWithoutAStore() {
        val koin = GlobalContext.get()
        val updater = koin.get<PlayServicesUpdater>()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        updater.openPlayServicesUpdate(activity)
        // The updater also sets this flag on the billing data source, read here through its
        // concrete class.
        assertTrue((koin.get<BillingDataSource>() as PlayStoreBillingDataSource).playServicesUpdateRequested)
        assertEquals("market://play.google.com/store/apps/details?id=com.google.android.gms", shadowOf(activity).nextStartedActivity.dataString)

        // With activity checking on, startActivity fails for an intent no registered activity
        // resolves, which is how the market link is made to fail.
        shadowOf(activity.application).checkActivities(true)
        val web = "https://play.google.com/store/apps/details?id=com.google.android.gms"
        shadowOf(activity.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse(web)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } },
        )
        updater.openPlayServicesUpdate(activity)
        // The safe call lets the assertion fail cleanly rather than throw if nothing was started.
        assertEquals(web, shadowOf(activity).nextStartedActivity?.dataString)
    }
}
