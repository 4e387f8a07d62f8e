/*
 * Bundles the choices for one tone test and derives the style's progress source, the DSP profile
 * and a motion state whose first value is the frame length in seconds. ToneController.start reads
 * these derived fields rather than computing them again.
 */
package app.audio.meter

import audio2.DeviceEntry
import audio2.Speaker
import com.motionscape.belmenia.BelmeniaStyle
import com.motionscape.belmenia.model.Decay
import com.caltevex.dsp.core.model.DSPProfile
import java.io.File

class ToneConfig(
  val style: BelmeniaStyle,
  val microphone: DeviceEntry? = null,
  val speaker: Speaker? = null,
  val recordingFile: File? = null,
  val toneFrequency: Int? = null,
  val sampleRate: Int? = null,
  val recordingAudioSource: Int? = null
) {
  val decay = Decay.ratio
  val styleParams = style.progressSource()
  /**
   * Only the impulse style selects the impulse profile, and every other style uses the standard
   * one. The profile's frameSize is divided by the sample rate below, so a frame size of 1024 at
   * 48000 Hz would give about 0.0213 s.
   */
  val dspProfile = if (style == BelmeniaStyle.impulse) DSPProfile.impulse else DSPProfile.standard
  // falls back to the default sample rate of 48000 Hz
  val decayParams = MotionState(dspProfile.frameSize.toFloat() / (sampleRate
      ?: 48000), decay)

  /**
   * Compares the constructor values and decay. styleParams, dspProfile and decayParams are left
   * out because they are computed from those values.
   */
  override fun equals(other: Any?): Boolean =
    if (this === other) true else if (other !is ToneConfig) false else this.style == other.style
        && this.microphone == other.microphone
        && this.speaker == other.speaker
        && this.recordingFile == other.recordingFile
        && this.toneFrequency == other.toneFrequency
        && this.sampleRate == other.sampleRate
        && this.recordingAudioSource == other.recordingAudioSource
        && this.decay == other.decay
        && 0.0f.compareTo(0.0f) == 0
        && 0.0f.compareTo(0.0f) == 0

  override fun hashCode(): Int =
    (((((((((style.hashCode() * 31 + microphone.hashCode()) * 31 + speaker.hashCode()) * 31 + recordingFile.hashCode()) * 31 + toneFrequency.hashCode()) * 31 + sampleRate.hashCode()) * 31 + recordingAudioSource.hashCode()) * 31 + decay.hashCode()) * 31 + 0.0f.hashCode()) * 31 + 0.0f.hashCode()) * 31 + false.hashCode()

  override fun toString(): String = "Config(style=" + this.style + ", microphone=" + this.microphone + ", speaker=" + this.speaker + ", recordingFile=" + this.recordingFile + ", toneFrequency=" + this.toneFrequency + ", sampleRate=" + this.sampleRate + ", recordingAudioSource=" + this.recordingAudioSource + ", decay=" + this.decay + ", decayValue=0.0, minSpeed=0.0, reversible=false)"

}
