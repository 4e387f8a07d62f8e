/*
 * Feeds synthetic sine waves through SpectrumAnalyzer on ThreadChecker's single-thread dispatcher
 * and compares the ToneResult for a signal at the tone's frequency with one at 1 kHz. With no tone
 * configured the analyzer gives ToneResult.EMPTY. A call from the test's own thread is expected to
 * throw IllegalArgumentException.
 */
package app.dsp

import android.app.Application
import app.threading.ThreadChecker
import audio2.Tone
import com.caltevex.audio.model.ToneTuning
import com.caltevex.dsp.core.model.DSPProfile
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.math.PI
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SpectrumAnalyzerTest {
    private val sampleRate = 48_000f
    private val profile = DSPProfile.standard
    private val tone = Tone(18_187.5, ToneTuning.central)

    /**
     * Sample indices run from start, so consecutive frames continue one unbroken wave. With a hop
     * of h, frame 2 covers samples 2h to 3h−1.
     */
    private fun signal(frequency: Double, amplitude: Float, count: Int, start: Int) =
        FloatArray(count) { amplitude * sin(2 * PI * frequency * (start + it) / sampleRate).toFloat() }

    /** Runs frames of the signal through the analyzer on the DSP thread and reads the tone. */
    private fun analyse(frequency: Double, amplitude: Float): ToneResult = runBlocking {
        withContext(ThreadChecker.singleThreadDispatcher) {
            val analyzer = SpectrumAnalyzer(sampleRate, profile, tone)
            val hop = profile.hopSize
            // Eight frames of one hop each, so the analyzer sees 8 × hopSize samples before
            // computeTone.
            for (frame in 0 until 8) analyzer.processFrame(signal(frequency, amplitude, hop, frame * hop), hop)
            analyzer.computeTone()
        }
    }

    @Test
    fun theToneStandsOutOfItsSurroundings() {
        val withTone = analyse(tone.frequency, 0.5f)
        val withoutTone = analyse(1_000.0, 0.5f)

        // The energy ratio must exceed 100; the message prints both energies if it does not.
        assertTrue("energy ${withTone.energy} vs ${withoutTone.energy}", withTone.energy > 100 * withoutTone.energy)
        assertTrue("level ${withTone.level}", withTone.level > 20f)
    }

    @Test
    fun noToneGivesTheEmptyResult() = runBlocking {
        val result = withContext(ThreadChecker.singleThreadDispatcher) {
            // With a null tone, computeTone must give the EMPTY constant even though no frame was
            // processed.
            SpectrumAnalyzer(sampleRate, profile, null).computeTone()
        }
        assertEquals(ToneResult.EMPTY, result)
    }

    @Test(expected = IllegalArgumentException::class)
    fun analysisOffTheDspThreadIsRefused() {
        // This runs on the JUnit thread, not the DSP dispatcher. The test passes only if
        // processFrame throws IllegalArgumentException.
        SpectrumAnalyzer(sampleRate, profile, tone).processFrame(FloatArray(profile.hopSize), profile.hopSize)
    }
}
