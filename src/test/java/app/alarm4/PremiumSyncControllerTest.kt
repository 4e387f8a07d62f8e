package app.alarm4

import android.os.Looper
import app.billing2.ActivePremiumStatus
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The start's initializer starts the premium observer: a paid active status is remembered as subscribed. */
@RunWith(RobolectricTestRunner::class)
class PremiumSyncControllerTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aPaidActiveStatusMarksTheUserSubscribed() {
        val koin = GlobalContext.get()
        val settings = koin.get<SleepSoundSource>() as SettingsStore
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(settings.hasSubscribedPaidPremium)

        // Set to paid here, in the test alone.
        koin.get<PremiumStateManager>().updateStatus(ActivePremiumStatus(emptySet(), paid = true))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(settings.hasSubscribedPaidPremium)
    }
}
