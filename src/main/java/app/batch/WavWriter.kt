/*
 * Writes audio to a WAV file in one role and acts as a media clock in the other, chosen by the
 * constructor. channel and format hold a FileChannel and AudioConfig in the file role, or a Clock
 * and PlaybackParameters in the clock role. writeSamples emits the 44-byte header on its first
 * call and counts sample bytes in bytesWritten. finishFile appends an info chunk, patches the two
 * size fields and closes the channel. As a clock, bytesWritten is the base position in
 * microseconds and startedAt is the wall time it was taken.
 */
package app.batch

import android.os.SystemClock
import app.audio.wav.AudioConfig
import app.audio.wav.fmtChunkId
import app.audio.wav.riffId
import app.audio.wav.waveId
import util.BundleArgs
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.channels.FileChannel
import kotlin.text.Charsets
import androidx.media3.common.util.Clock
import androidx.media3.common.util.Util as TimeUnits
import androidx.media3.common.PlaybackParameters as PlaybackParams
import androidx.media3.exoplayer.MediaClock as PositionClock

/** Writes the low [byteCount] bytes of [value] into [target] at [offset], least significant byte first. */
fun writeLittleEndian(value: Long, target: ByteArray, offset: Int, byteCount: Int) {
    var value = value
    var offset = offset
    var index = 0
    // Example: value 0x1234 with byteCount 2 stores 0x34 then 0x12, and higher bytes are dropped.
    // offset plus byteCount must fit in target.
    while (index < byteCount) {
        target[offset] = ((value and 255).toInt().toByte())
        value = value shr 8
        index++
        offset += 1
    }
}

class WavWriter : PositionClock {
    var started: Boolean = false
    var startedAt: Long = 0
    var bytesWritten: Long = 0
    var maxBytes: Long = 0
    val channel: Any?
    var format: Any?

    @Throws(FileNotFoundException::class)
    constructor(file: File, config: AudioConfig) {
        this.channel = FileOutputStream(file).channel
        this.format = config
        // This is 4294967295 minus 128, keeping the data below what the 4-byte RIFF and data size
        // fields can hold.
        this.maxBytes = (-1L and 0xffffffffL) - 128
    }

    constructor(clock: Clock?) {
        this.channel = clock
        this.format = PlaybackParams.DEFAULT
    }

    private fun nowMs(): Long {
        return (this.channel as? Clock)?.elapsedRealtime() ?: SystemClock.elapsedRealtime()
    }

    override fun setPlaybackParameters(params: PlaybackParams) {
        // Rebasing first credits the time already elapsed at the old speed before the new speed
        // applies.
        if (this.started) {
            resetPosition(getPositionUs())
        }
        this.format = params
    }

    override fun getPlaybackParameters(): PlaybackParams {
        return this.format as PlaybackParams
    }

    override fun getPositionUs(): Long {
        val positionUs = this.bytesWritten
        if (this.started) {
            val elapsed = nowMs() - this.startedAt
            val params = this.format as PlaybackParams
            // Example at speed 1: a base of 1000000 µs plus 250 ms since start gives 1250000 µs.
            return (if (((params.speed == 1f))) TimeUnits.msToUs(elapsed) else params.getMediaTimeUsForPlayoutTimeMs(elapsed)) + positionUs
        }
        return positionUs
    }

    fun resetPosition(positionUs: Long) {
        this.bytesWritten = positionUs
        if (this.started) {
            this.startedAt = nowMs()
        }
    }

    fun start() {
        if (!this.started) {
            this.startedAt = nowMs()
            this.started = true
        }
    }

    @Throws(IOException::class)
    fun writeSamples(byteBuffer: ByteBuffer) {
        val fileChannel = this.channel as FileChannel
        if (!fileChannel.isOpen) {
            return
        }
        val config = this.format as AudioConfig
        // In this role started also records that the header was written, so the header goes out
        // once, ahead of the first samples.
        if (!this.started) {
            this.started = true
            // 44-byte RIFF/WAVE header with a 16-byte fmt chunk
            val bs = ByteArray(44)
            writeLittleEndian(riffId, bs, 0, 4)
            writeLittleEndian(waveId, bs, 8, 4)
            writeLittleEndian(fmtChunkId, bs, 12, 4)
            writeLittleEndian(16L, bs, 16, 2)
            val bitsPerSample = config.bitsPerSample
            val sampleRate = config.sampleRate
            val channelCount = config.channels
            // Format code 3 marks IEEE float and 1 integer PCM.
            writeLittleEndian((if (((bitsPerSample == 32) && config.isFloats)) 3 else 1).toLong(), bs, 20, 2)
            writeLittleEndian(channelCount.toLong(), bs, 22, 2)
            writeLittleEndian(sampleRate.toLong(), bs, 24, 4)
            // Example: 44100 Hz, 16-bit stereo gives a byte rate of 176400 and a block align of 4.
            writeLittleEndian(((sampleRate * bitsPerSample * channelCount) / 8).toLong(), bs, 28, 4)
            writeLittleEndian(((channelCount * bitsPerSample) / 8).toLong(), bs, 32, 2)
            writeLittleEndian(bitsPerSample.toLong(), bs, 34, 2)
            val bytes = "data".toByteArray(Charsets.UTF_8)
            writeLittleEndian(BundleArgs.bytesToLong(bytes), bs, 36, 4)
            fileChannel.write(ByteBuffer.wrap(bs))
        }
        // A buffer that would pass maxBytes is not written. The file is finished and closed, and
        // later calls return at the isOpen check.
        if ((this.bytesWritten + byteBuffer.remaining() > this.maxBytes)) {
            finishFile()
            return
        }
        this.bytesWritten += fileChannel.write(byteBuffer).toLong()
    }

    @Throws(IOException::class)
    fun finishFile() {
        val fileChannel = this.channel as FileChannel
        if (!fileChannel.isOpen) {
            return
        }
        try {
        if (this.bytesWritten <= this.maxBytes) {
            // Append a LIST/INFO chunk with the name, then patch the RIFF and data sizes.
            val info = kotlin.collections.unsigned.a_2.h((this.format as AudioConfig).toneFrequency, "tf=")
            val length = info.length
            // The array starts zeroed, so the byte after the text ends it with a zero. For
            // example, 6 characters make 27 bytes, a LIST size of 19 and an INAM size of 7.
            val bs = ByteArray(21 + length)
            val bytes = "LIST".toByteArray(Charsets.UTF_8)
            writeLittleEndian(BundleArgs.bytesToLong(bytes), bs, 0, 4)
            writeLittleEndian((length + 13).toLong(), bs, 4, 4)
            val bytes2 = "INFOINAM".toByteArray(Charsets.UTF_8)
            bytes2.copyInto(bs, 8)
            writeLittleEndian((length + 1).toLong(), bs, 16, 4)
            val bytes3 = info.toByteArray(Charsets.UTF_8)
            bytes3.copyInto(bs, 20)
            fileChannel.write(ByteBuffer.wrap(bs))
            // RIFF size is the data, the LIST chunk and the 36 header bytes after the 8-byte RIFF
            // preamble.
            fileChannel.position(4L)
            fileChannel.write(
                ByteBuffer.wrap(
                    ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(
                        (this.bytesWritten + 36 + bs.size).toInt()
                    ).array()
                )
            )
            fileChannel.position(40L)
            fileChannel.write(ByteBuffer.wrap(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(this.bytesWritten.toInt()).array()))
        }
        } finally {
            // The channel is closed even when writing the chunk or a size field throws.
            fileChannel.close()
        }
    }
}
