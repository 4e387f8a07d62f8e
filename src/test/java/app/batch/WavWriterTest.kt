/*
 * Writes four float samples through WavWriter to a temp file and reads the bytes back. It checks
 * the 44-byte RIFF/WAVE header, the raw samples, a trailing LIST/INFO chunk naming the tone, and
 * that the RIFF size counts everything after its first 8 bytes.
 */
package app.batch

import app.audio.wav.AudioConfig
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class WavWriterTest {
    @Test
    fun floatRecordingGetsHeaderDataSizeAndToneName() {
        val file = File.createTempFile("rec", ".wav").apply { deleteOnExit() }
        val writer = WavWriter(file, AudioConfig(true, 18000, 48000, 1, 32))
        val samples = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN)
        repeat(4) { samples.putFloat(0.25f * it) }
        // putFloat left the position at 16, so rewinding lets the writer see all 16 bytes.
        samples.position(0)
        writer.writeSamples(samples)
        writer.finishFile()

        val bytes = file.readBytes()
        val header = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
        assertEquals("RIFF", String(bytes, 0, 4))
        assertEquals("WAVEfmt ", String(bytes, 8, 8))
        assertEquals(16, header.getInt(16))
        assertEquals(3.toShort(), header.getShort(20)) // 32-bit float
        assertEquals(1.toShort(), header.getShort(22))
        assertEquals(48000, header.getInt(24))
        // Byte rate is sample rate × channels × bytes per sample, so 48000 × 1 × 4 = 192000, and
        // the block align below is 1 × 4 = 4.
        assertEquals(192000, header.getInt(28))
        assertEquals(4.toShort(), header.getShort(32))
        assertEquals(32.toShort(), header.getShort(34))
        assertEquals("data", String(bytes, 36, 4))
        // Four floats of 4 bytes give a data size of 16, so the samples fill bytes 44 to 59 and
        // the LIST chunk starts at 60.
        assertEquals(16, header.getInt(40))
        assertArrayEquals(samples.array(), bytes.copyOfRange(44, 60))
        assertEquals("LISTINFOINAM", String(bytes, 60, 4) + String(bytes, 68, 8))
        // The 18000 passed as AudioConfig's second value shows up in the INAM text.
        assertEquals("tf=18000", String(bytes, 80, 8))
        assertEquals(89, bytes.size)
        // A closed writer ignores later buffers.
        writer.writeSamples(ByteBuffer.allocate(8))
        assertEquals(89L, file.length())
    }

    /** The RIFF size is the file less its 8-byte preamble, so the tone name's LIST chunk lies inside it. */
    @Test
    fun theRiffSizeCoversTheToneNameChunk() {
        val file = File.createTempFile("rec", ".wav").apply { deleteOnExit() }
        val writer = WavWriter(file, AudioConfig(true, 18000, 48000, 1, 32))
        writer.writeSamples(ByteBuffer.allocate(16))
        writer.finishFile()

        val bytes = file.readBytes()
        assertEquals(bytes.size - 8, ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).getInt(4))
    }
}
