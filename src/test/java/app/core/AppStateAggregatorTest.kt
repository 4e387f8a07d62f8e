/*
 * Checks that AppStateAggregator.currentState reflects the Robolectric shadows at the moment it is
 * called. On a fresh app, the mic is not granted while notifications and channels are allowed.
 * Once RECORD_AUDIO is granted and notifications are switched off, the same aggregator reports the
 * opposite for all three.
 */
package app.core

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The night screen's readiness snapshot follows the mic grant and the app's notification channels. */
@RunWith(RobolectricTestRunner::class)
class AppStateAggregatorTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theSnapshotFollowsTheMicGrantAndTheNotificationChannels() {
        val app = RuntimeEnvironment.getApplication() as Application
        // The aggregator is taken from the app's started Koin, so its dependencies are the real
        // ones.
        val aggregator = GlobalContext.get().get<AppStateAggregator>()
        val fresh = aggregator.currentState()
        assertEquals(listOf(false, true, true), listOf(fresh.micPermissionAllowed, fresh.notificationsPermissionAllowed, fresh.notificationsChannelsAllowed))

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Turning notifications off on this one shadow makes both the permission flag and the
        // channels flag false.
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        val changed = aggregator.currentState()
        assertEquals(listOf(true, false, false), listOf(changed.micPermissionAllowed, changed.notificationsPermissionAllowed, changed.notificationsChannelsAllowed))
    }
}
