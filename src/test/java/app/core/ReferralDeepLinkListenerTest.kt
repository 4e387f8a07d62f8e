/*
 * Takes PurchaseTrackingSetup from the Koin graph, feeds ReferralDeepLinkListener a deep-link
 * result carrying af_referrer_uid, and checks whether the referrer's "downloaded" document shows
 * up in Firestore. The write happens later, so exists polls for up to five seconds and idles the
 * main looper between reads. Each test uses its own referrer id.
 */
package app.core

import android.os.Looper
import app.settings.SettingsStore
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkResult
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.snapshots
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDateTime
import org.threeten.bp.temporal.ChronoUnit
import referrals.ReferralsRepo

/** An attribution link with a referrer, within 12 h of the first launch, marks the referrer's friend as downloaded. */
@RunWith(RobolectricTestRunner::class)
class ReferralDeepLinkListenerTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * The JSON holds only the referrer key, and the second argument of the result is null.
     */
    private fun referrerLink(referrer: String) =
        DeepLinkResult(DeepLink.AFInAppEventType(JSONObject(mapOf("af_referrer_uid" to referrer))), null)

    /**
     * The document is named "downloaded", inside the collection path that ReferralsRepo builds for
     * the referrer.
     */
    private fun downloaded(referrer: String): DocumentReference =
        GlobalContext.get().get<FirebaseFirestore>().collection(ReferralsRepo.userReferralsPath(referrer)).document("downloaded")

    private fun exists(document: DocumentReference): Boolean {
        // Polling gives up after five seconds, so the negative test always takes that long.
        val deadline = System.currentTimeMillis() + 5_000L
        while (System.currentTimeMillis() < deadline) {
            // This blocks for the first snapshot of the document and reports whether it exists.
            if (runBlocking { document.snapshots().first().exists() }) return true
            // Idling the main looper runs work posted to the main thread between reads.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20L)
        }
        return false
    }

    @Test
    fun theFirstStartStampsTheFirstOpenedDate() {
        val settings = GlobalContext.get().get<PurchaseTrackingSetup>().referralsUseCase.settings
        // The graph stamps the first-opened date when it is built, so it must lie between 0 and 5
        // minutes before now.
        assertTrue(settings.firstOpenedDate.until(LocalDateTime.now(), ChronoUnit.MINUTES) in 0L..5L)
    }

    @Test
    fun referrerOnFirstStartIsSubmitted() {
        ReferralDeepLinkListener(GlobalContext.get().get()).onDeepLinking(referrerLink("friend1"))
        assertTrue(exists(downloaded("friend1")))
    }

    @Test
    fun referrerLaterThan12HoursAfterFirstLaunchIsIgnored() {
        val setup = GlobalContext.get().get<PurchaseTrackingSetup>()
        (setup.referralsUseCase.settings as SettingsStore).firstOpenedDate = LocalDateTime.now().minusHours(13)
        ReferralDeepLinkListener(setup).onDeepLinking(referrerLink("friend2"))
        assertFalse(exists(downloaded("friend2")))
    }
}
