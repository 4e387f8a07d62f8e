/*
 * Converts the music stream's device volume to and from a 0–100 percent scale. From API 28 the
 * stream's own minimum is used as the low end; below that, the low end is 0.
 */
package app.audio

import android.content.Context
import android.media.AudioManager
import android.os.Build.VERSION.SDK_INT
import app.logging.AppLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlin.math.roundToInt

class AndroidVolumeController(context: Context) : LevelMeter {
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val context: Context = context
    override fun quantize(streamId: Int): Int {
        val max = audioManager.getStreamMaxVolume(streamId)
        var min = 0
        if (SDK_INT >= 28) {
            min = audioManager.getStreamMinVolume(streamId)
        }
        val crnt = audioManager.getStreamVolume(streamId)
        // Example: min 0, max 15, current 7 gives 7 / 15 * 100 = 46.67, which rounds to 47.
        return ((crnt - min) / (max-min).toFloat() * 100f).roundToInt()
    }

    /**
     * The flow emits one value. quantize runs again each time the flow is collected, so each
     * collector reads the current volume.
     */
    override fun getFlow(): Flow<Int?> {
            val toFlow: Flow<Int?> =
                suspend { quantize(AudioManager.STREAM_MUSIC) }.asFlow()
            return toFlow
        }

    override fun setLevel(level: Int) {
        val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        var min = 0
        if (SDK_INT >= 28) {
            min = audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC)
        }
        // Example: level 47 with min 0 and max 15 gives 0 + round(7.05) = 7. Flags 0 requests no
        // system volume UI.
        val device = min + ((level / 100.0) * (max - min)).roundToInt()
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, device, 0)
        AppLogger.logger.info("setDeviceVolume:$level% => $device, stream:${AudioManager.STREAM_MUSIC}")
    }

}
