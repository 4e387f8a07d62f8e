package app.sleep3

import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat

import com.dorbenor.app.sleeptracking.NightTimeService

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import app.audio.meter.ToneDataItem

class NightTimeServiceLauncher(val context: Context) {
    var started = false

    val state: MutableStateFlow<SleepSessionState> = MutableStateFlow(IdleState)
    val pendingSegments: MutableStateFlow<ToneDataItem> = MutableStateFlow(ToneDataItem(7))

    val toneData: StateFlow<ToneDataItem> =
        pendingSegments.asStateFlow()

    /**
     * Resets pendingSegments to a fresh ToneDataItem(7) before every start, so toneData
     * observers see the reset value before the start intent is sent.
     */
    fun startNightTimeService() {
        pendingSegments.value = ToneDataItem(7)

        val tag = NightTimeService.DEFAULT_FLAG

        val ctx = context
        val intent = Intent(ctx, NightTimeService::class.java).apply {
            action = "start"
        }
        // The started service must call startForeground soon after starting.
        ContextCompat.startForegroundService(ctx, intent)
    }
}
