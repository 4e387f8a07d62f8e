/*
 * Tracks battery level and charging state in two state flows, seeded at construction from the
 * sticky battery broadcast. observeState turns each value of a feed into a BatteryStatus read from
 * those flows and from the power manager. Starting collection registers the receiver, and
 * completion calls close, which unregisters it and clears isRegistered.
 */
package device

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.PowerManager
import androidx.compose.foundation.text.selection.u_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import app.math.MathUtils
import receiver.BatteryReceiver
import java.io.Closeable

class BatteryMonitor(val context: Context) : Closeable {
    var isRegistered = false

    val powerManager =
        context.getSystemService(Context.POWER_SERVICE) as PowerManager

    /**
     * -1 marks an unknown level and remains when the sticky intent lacks level or scale.
     */
    internal val batteryLevel = MutableStateFlow(-1)
    internal val charging = MutableStateFlow(false)

    val receiver = BatteryReceiver(this, 4)

    init {
        // The sticky battery broadcast provides the initial values.
        val initialIntent = context.registerReceiver(
            null,
            IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        )
        initialIntent?.let {
            batteryLevel.value = it.parseBatteryLevel() ?: batteryLevel.value

            charging.value = if (it.hasExtra(BatteryManager.EXTRA_PLUGGED)) {
                // Any nonzero plugged value counts as charging.
                it.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0
            } else {
                charging.value
            }
        }
    }

    fun observeState(feed: MutableStateFlow<Any?>): Flow<BatteryStatus> {
        // The feed's values are ignored. Each emission only triggers a fresh snapshot of the
        // current level, the charging flag and the inverted power-save mode.
        return feed.map {
            BatteryStatus(
                MathUtils.toPercent(
                    batteryLevel.value.toFloat()),
                    charging.value,
                    !powerManager.isPowerSaveMode)}
            // u_2 kind 4 registers the receiver as a collection starts, unless it already is.
            .onStart(u_2(this, null, 4) as suspend FlowCollector<BatteryStatus>.() -> Unit)
            .onCompletion { close() }

    }

    override fun close() {
        runCatching { context.unregisterReceiver(receiver) }
        isRegistered = false
    }

    companion object {
        private fun Intent.parseBatteryLevel(): Int? =
            if (hasExtra(BatteryManager.EXTRA_LEVEL) && hasExtra(BatteryManager.EXTRA_SCALE)) {
                val level = getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                val scale = getIntExtra(BatteryManager.EXTRA_SCALE, -1)
                // Float division keeps fractions: level 45 on a scale of 200 gives 4500f / 200 =
                // 22.5 before toPercent.
                MathUtils.toPercent((level * 100).toFloat() / scale)
            } else {
                null
            }
    }
}
