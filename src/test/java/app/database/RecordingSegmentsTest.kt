/*
 * Round-trips two sleep segments through Recording's encoder and decoder, using the JSON factory
 * and AES cipher taken from the Koin context. The test never calls startKoin, so that context must
 * already be running. It then cuts the blob short and checks that decoding gives an empty list
 * rather than throwing.
 */
package app.database

import app.chartmodel.SleepSegment
import app.json.JsonFactory
import com.dorbenor.app.model.DevicePlacement
import com.dorbenor.app.model.SourceType
import compression.AesCipher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** A recording's segments go through JSON, gzip and the app's AES cipher (from the app's Koin) and come back. */
@RunWith(RobolectricTestRunner::class)
class RecordingSegmentsTest {

    @After
    fun tearDown() {
        // Ending Koin after each test lets the next test's start begin again, because Koin refuses
        // a second start while one is running.
        stopKoin()
    }

    @Test
    fun segmentsComeBackFromTheBlobAndADamagedBlobGivesNone() {
        val koin = GlobalContext.get()
        val json = koin.get<JsonFactory>()
        val cipher = koin.get<AesCipher>()
        val segments = listOf(
            SleepSegment(0.0, 1, 0, null, null, null, null, null, null),
            SleepSegment(30.0, 2, 1, null, null, null, null, null, null),
        )
        val blob = Recording.encodeSegments(segments, json, cipher)

        // Only the byte array varies between the two recordings; all other constructor values stay
        // fixed.
        fun recording(bytes: ByteArray) = Recording(1, 0, 0.0, 60.0, DevicePlacement.entries.first(), "phone",
            SourceType.entries.first(), 1, bytes, 1)
        assertEquals(segments, recording(blob).decodeSegments(json, cipher))
        // Dropping the last three bytes damages the blob. The test expects an empty list here, not
        // an exception.
        assertTrue(recording(blob.copyOf(blob.size - 3)).decodeSegments(json, cipher).isEmpty())
    }
}
