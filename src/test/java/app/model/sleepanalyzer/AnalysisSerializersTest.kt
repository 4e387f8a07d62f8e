/*
 * Round-trips PhaseAnalysis and MotionAnalysis through default kotlinx.serialization Json to check
 * that only changed fields are written and omitted ones decode to defaults. It also checks that
 * decoding a velocity with absent fields is rejected.
 */
package app.model.sleepanalyzer

import app.model.velocity.VelocitySerializer
import com.dorbenor.sleepanalyzer.model.PhaseType
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class AnalysisSerializersTest {
    @Test
    fun defaultsAreLeftOutAndRestored() {
        val phase = PhaseAnalysis().apply { relativeValue = 0.3f }
        val encoded = Json.encodeToString(PhaseAnalysis.serializer(), phase)
        // Default Json does not encode default values, so only relativeValue, changed from its
        // default, is written.
        assertEquals("""{"relativeValue":0.3}""", encoded)
        val decoded = Json.decodeFromString(PhaseAnalysis.serializer(), encoded)
        assertEquals(-100f, decoded.phaseValue)
        assertEquals(0.95f, decoded.phaseCurve)
        assertEquals(PhaseType.awake, decoded.phaseType)

        val motion = MotionAnalysis().apply { mean15 = 1.5f; timeSinceMotion = 2.0 }
        val motionJson = Json.encodeToString(MotionAnalysis.serializer(), motion)
        assertEquals("""{"mean15":1.5,"timeSinceMotion":2.0}""", motionJson)
        assertEquals(2.0, Json.decodeFromString(MotionAnalysis.serializer(), motionJson).timeSinceMotion, 0.0)
    }

    @Test(expected = MissingFieldException::class)
    fun velocityNeedsEveryField() {
        // Only value and snr are present, so decoding throws MissingFieldException, which the
        // annotation expects.
        Json.decodeFromString(VelocitySerializer, """{"value":1,"snr":2}""")
    }
}
