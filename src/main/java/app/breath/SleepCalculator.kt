/*
 * Builds the DSP parts for one sample rate, profile and tone at construction: two SpectrumAnalyzer
 * instances, a PathState given sampleRate / bufferSize, a two-band SleepAnalyzer and a band-pass
 * EnvelopeFilter; describe formats the settings.
 */
package app.breath

import app.dsp.EnvelopeFilter
import app.dsp.FilterType
import app.dsp.SpectrumAnalyzer
import app.model.velocity.FFTConfig
import audio2.Tone
import com.caltevex.dsp.core.model.DSPProfile
import fft.FftProcessor

class SleepCalculator(val sampleRate: Float, profile: DSPProfile, val tone: Tone) {

    val bufferSize = profile.b
    val fftConfig: FFTConfig = profile.a
    /**
     * Tone.DEFAULT reaches both analyzers as null, while the EnvelopeFilter always receives the
     * tone itself.
     */
    val filterLow = (if (tone != Tone.DEFAULT) tone else null).let { SpectrumAnalyzer(sampleRate, profile, it, 12, true) }
    val filterHigh = (if (tone != Tone.DEFAULT) tone else null).let { SpectrumAnalyzer(sampleRate, profile, it, 16) }
    val smoother = PathState(sampleRate/bufferSize)
    val detector = SleepAnalyzer(2, sampleRate, profile.b, SizeValue.SIZE_DEFAULT)
    val envelope = EnvelopeFilter(sampleRate, profile, tone, FilterType.BAND_PASS)

    var listenerSoundFrame: FftProcessor? = null
    var refDate : Long? = null
    var lastReportSecond = -1
    var soundBreathDetector: SleepAnalyzer? = null

    fun describe(): String {
        return "SleepCalculatorConfig(sampleRate=$sampleRate, fftConfig=$fftConfig, bufferSize=$bufferSize, tone=${tone.frequency})"
    }
}
