package app.holder

import java.io.DataInputStream
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import time.ClockSource

/*
 * A WAV file as an audio-file replay reads it (RecordingController): the ComponentHolder's
 * secondary opens the file's stream each time it is invoked.
 */

/** The layout of a RIFF/WAVE file: 16-bit PCM or 32-bit float samples; durationMs null when unknown. */
class WavHeader(
    val sampleRate: Int,
    val channels: Int,
    val bitsPerSample: Int,
    val isFloat: Boolean,
    val dataOffset: Long,
    val dataLen: Long,
) {
    val frameBytes: Int get() = channels * bitsPerSample / 8

    val durationMs: Int?
        get() = if (sampleRate > 0 && frameBytes > 0) (dataLen / frameBytes * 1000L / sampleRate).toInt() else null
}

private fun ComponentHolder.openStream(): InputStream = (secondary as () -> Any?).invoke() as InputStream

/** Reads the chunks up to "data": the format and where the samples lie. */
fun ComponentHolder.readWavHeader(): WavHeader = openStream().use { stream ->
    val input = DataInputStream(stream)
    val riff = ByteArray(12)
    input.readFully(riff)
    require(String(riff, 0, 4, Charsets.US_ASCII) == "RIFF" && String(riff, 8, 4, Charsets.US_ASCII) == "WAVE") { "Not a WAV file" }
    var offset = 12L
    var sampleRate = 0
    var channels = 0
    var bits = 0
    var isFloat = false
    val chunkHeader = ByteArray(8)
    while (true) {
        input.readFully(chunkHeader)
        val id = String(chunkHeader, 0, 4, Charsets.US_ASCII)
        val size = ByteBuffer.wrap(chunkHeader, 4, 4).order(ByteOrder.LITTLE_ENDIAN).int.toLong() and 0xffffffffL
        offset += 8
        if (id == "data") return WavHeader(sampleRate, channels, bits, isFloat, offset, size)
        val body = ByteArray(size.toInt())
        input.readFully(body)
        offset += size
        if (size % 2 == 1L) { input.readByte(); offset += 1 }
        if (id == "fmt ") {
            val fmt = ByteBuffer.wrap(body).order(ByteOrder.LITTLE_ENDIAN)
            // Format 3 is IEEE float; 1 is integer PCM.
            isFloat = fmt.getShort(0).toInt().let { if (it == -2) fmt.getShort(24).toInt() else it } == 3
            channels = fmt.getShort(2).toInt()
            sampleRate = fmt.getInt(4)
            bits = fmt.getShort(14).toInt()
        }
    }
    @Suppress("UNREACHABLE_CODE")
    error("unreachable")
}

/**
 * Fills [samples] with the file's first channel from frame [firstIndex] on (zeros past its end),
 * copies them into [displayBuffer] for display, sets the fixed clock to [timestampMs] and returns
 * the frame index to resume from.
 */
fun ComponentHolder.processSamples(samples: FloatArray, displayBuffer: FloatArray, timestampMs: Long, firstIndex: Int): Int {
    val header = readWavHeader()
    val frames = ((header.dataLen / header.frameBytes) - firstIndex).coerceIn(0L, samples.size.toLong()).toInt()
    samples.fill(0f)
    if (frames > 0) {
        openStream().use { stream ->
            val input = DataInputStream(stream)
            var toSkip = header.dataOffset + firstIndex.toLong() * header.frameBytes
            while (toSkip > 0) {
                val skipped = input.skip(toSkip)
                if (skipped <= 0) break
                toSkip -= skipped
            }
            val bytes = ByteArray(frames * header.frameBytes)
            input.readFully(bytes)
            val buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
            for (i in 0 until frames) {
                val at = i * header.frameBytes
                samples[i] = if (header.isFloat) buffer.getFloat(at) else buffer.getShort(at + header.bitsPerSample / 8 - 2) / 32768f
            }
        }
    }
    samples.copyInto(displayBuffer, 0, 0, minOf(samples.size, displayBuffer.size))
    ClockSource.fixedEpochMillis = timestampMs
    return firstIndex + frames
}
