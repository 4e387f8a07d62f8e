/*
 * Checks how BatteryMonitor turns battery broadcasts into a BatteryStatus. Each collection of
 * observeState registers a receiver and gets the latest sticky ACTION_BATTERY_CHANGED intent at
 * once, so first() returns without waiting. A power-connected broadcast passed to BatteryReceiver
 * updates the monitor's charging flow directly. When the level and scale extras are missing, the
 * level is reported as -1.
 */
package device

import android.app.Application
import android.content.Intent
import android.os.BatteryManager
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import receiver.BatteryReceiver

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BatteryMonitorTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Builds a battery-changed intent carrying only level, scale and plug state, which are the
     * inputs the asserted status depends on.
     */
    private fun batteryIntent(level: Int, scale: Int, plugged: Int) = Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_LEVEL, level)
        .putExtra(BatteryManager.EXTRA_SCALE, scale)
        .putExtra(BatteryManager.EXTRA_PLUGGED, plugged)

    @Test
    fun batteryBroadcastsGiveTheStatus() = runBlocking {
        @Suppress("DEPRECATION")
        context.sendStickyBroadcast(batteryIntent(45, 50, BatteryManager.BATTERY_PLUGGED_AC))
        val monitor = BatteryMonitor(context)
        val feed = MutableStateFlow<Any?>(Unit)

        // The level is scaled to a percentage: 45 of 50 gives 90, and AC plugged gives charging
        // true.
        assertEquals(BatteryStatus(90, true, true), monitor.observeState(feed).first())

        // Each collection registers the monitor's receiver, which is handed the sticky broadcast at once.
        @Suppress("DEPRECATION")
        context.sendStickyBroadcast(batteryIntent(12, 100, 0))
        // Here 12 of 100 gives 12, and a plugged value of 0 gives charging false; the new sticky
        // intent replaces the earlier one.
        assertEquals(BatteryStatus(12, false, true), monitor.observeState(feed).first())

        // A power-connected intent handed straight to the receiver updates the charging flow
        // without any battery-changed broadcast.
        BatteryReceiver(monitor, 4).onReceive(context, Intent(Intent.ACTION_POWER_CONNECTED))
        assertEquals(true, monitor.charging.value)
    }

    @Test
    fun withoutLevelAndScaleTheLevelStaysUnknown() = runBlocking {
        @Suppress("DEPRECATION")
        context.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED))
        val monitor = BatteryMonitor(context)

        // With neither extra present, no percentage can be computed, and the level stays at -1.
        assertEquals(-1, monitor.observeState(MutableStateFlow<Any?>(Unit)).first().level)
    }
}
