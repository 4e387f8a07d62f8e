/*
 * Holds the fixed settings of a sleep-tracking run. The profile defaults to the sleep-tracking DSP
 * profile, and toString prints the constructor fields under the name Config.
 */
package app.playback

import com.caltevex.dsp.core.model.DSPProfile
import java.io.File
import kotlin.time.Duration

data class SleepTrackingConfig(
    val referenceDate: Long,
    val sampleRate: Int,
    val recordingFile: File?,
    val profile: DSPProfile = DSPProfile.sleepTracking,
    val isToneEnabled: Boolean,
    val isSoundRecordingsEnabled: Boolean,
    val soundRecordingsStartDelay: Duration
) {
    /**
     * Computed once at construction: a referenceDate of 1000 with a 30-second delay gives 31000.
     */
    val soundRecordingsEnd: Long = referenceDate + soundRecordingsStartDelay.inWholeMilliseconds

    override fun toString(): String =
        "Config(referenceDate=" + referenceDate + ", sampleRate=" + sampleRate +
            ", recordingFile=" + recordingFile + ", profile=" + profile +
            ", isToneEnabled=" + isToneEnabled + ", isSoundRecordingsEnabled=" + isSoundRecordingsEnabled +
            ", soundRecordingsStartDelay=" + soundRecordingsStartDelay + ")"
}
