/*
 * Turns system battery broadcasts into writes to the owner's batteryLevel and charging states. A
 * single ACTION_BATTERY_CHANGED can update both states.
 */
package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import app.math.MathUtils
import device.BatteryMonitor

/**
 * Passes battery broadcasts on to its BatteryMonitor: the level in percent from
 * ACTION_BATTERY_CHANGED, and charging from the plug type or the power (dis)connected actions.
 */
class BatteryReceiver(private val owner: BatteryMonitor, private val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Any action other than these three is ignored.
        when (intent.action) {
            Intent.ACTION_POWER_CONNECTED -> owner.charging.value = true
            Intent.ACTION_POWER_DISCONNECTED -> owner.charging.value = false
            Intent.ACTION_BATTERY_CHANGED -> {
                // The level is written only when both extras are present. For example, level 45
                // with scale 50 gives 4500 / 50 = 90 before MathUtils.toPercent.
                if (intent.hasExtra(BatteryManager.EXTRA_LEVEL) && intent.hasExtra(BatteryManager.EXTRA_SCALE)) {
                    val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                    val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
                    owner.batteryLevel.value = MathUtils.toPercent((level * 100).toFloat() / scale)
                }
                // EXTRA_PLUGGED is 0 on battery and a plug type otherwise, so any plug type counts
                // as charging.
                if (intent.hasExtra(BatteryManager.EXTRA_PLUGGED)) {
                    owner.charging.value = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0
                }
            }
        }
    }
}
