/*
 * Encodes a list of float sample blocks into a mono AAC-LC track in an MPEG-4 file, using
 * MediaCodec with a VideoMuxerDrainer holding the codec and muxer. Each block becomes 16-bit PCM,
 * is queued with a presentation time from the running sample count, and is followed by a drain.
 * After the last block, an end-of-stream buffer is queued and the encoder is drained fully,
 * stopped and released before the muxer. The muxer is stopped only if a format was added.
 */
package app.recording

import android.content.Context
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.media.MediaMuxer
import app.video.VideoMuxerDrainer
import timber.log.Timber
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

class SoundRecordingStore(val context: Context, val config: SoundFileNamer) {
    // The names under which RecordingSaver names and places a recording's file.
    @JvmField val namingConfig: SoundFileNamer = config
    @JvmField val storageRoot: File = context.filesDir

    fun encodeToFile(samples: List<FloatArray>, targetFile: File, sampleRate: Int) {
        val muxerDrainer = VideoMuxerDrainer()
        val format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, sampleRate, 1).apply {
            setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC)
            setInteger(MediaFormat.KEY_BIT_RATE, 128_000)
        }
        val encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC)
        encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
        encoder.start()
        muxerDrainer.codec = encoder
        muxerDrainer.muxer = MediaMuxer(targetFile.absolutePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        muxerDrainer.formatAdded = false

        var outputBuffer: ByteBuffer? = null
        var queuedSampleCount = 0L
        for (samples in samples) {
            // Two bytes per sample, so a block of 1024 floats needs 2048 bytes.
            val outputBufferCapacity = samples.size * 2
            // The buffer is reallocated only when a block is larger than its capacity; otherwise
            // it is cleared and limited to this block's byte size.
            if (outputBuffer == null || outputBuffer.capacity() < outputBufferCapacity) {
                Timber.tag("SoundRecordingsStore").i("changing buffer $outputBuffer for input float size ${samples.size}")
                outputBuffer = ByteBuffer.allocate(outputBufferCapacity).order(ByteOrder.LITTLE_ENDIAN)
            } else {
                outputBuffer.clear()
                outputBuffer.limit(outputBufferCapacity)
            }
            // Convert float samples to 16-bit PCM
            for (sampleFloat in samples) {
                // Clamped to [-1, 1] first, so 1.5f becomes 32767 and -1f becomes -32767 instead
                // of overflowing the short.
                val sample = (sampleFloat.coerceIn(-1f, 1f) * Short.MAX_VALUE).toInt().toShort()
                outputBuffer.putShort(sample)
            }
            outputBuffer.position(0)
            val codec = muxerDrainer.codec
            if (codec != null) {
                val inputIndex = codec.dequeueInputBuffer(muxerDrainer.timeoutUs)
                // If no input buffer frees up within the timeout, this block is not queued, and
                // its samples do not advance the timestamp.
                if (inputIndex >= 0) {
                    val inputBuffer = codec.getInputBuffer(inputIndex)!!
                    inputBuffer.clear()
                    inputBuffer.put(outputBuffer)
                    // Microseconds from samples already queued: at 16000 Hz, after 16000 samples
                    // the next block starts at 1_000_000 us.
                    codec.queueInputBuffer(inputIndex, 0, outputBuffer.limit(), queuedSampleCount * 1_000_000L / sampleRate, 0)
                    queuedSampleCount += samples.size
                }
                muxerDrainer.drain(false)
            }
        }

        val codec = muxerDrainer.codec ?: return
        val inputIndex = codec.dequeueInputBuffer(muxerDrainer.timeoutUs)
        if (inputIndex >= 0) {
            codec.getInputBuffer(inputIndex)?.clear()
            codec.queueInputBuffer(inputIndex, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
        }
        muxerDrainer.drain(true)
        codec.stop()
        codec.release()
        muxerDrainer.codec = null
        if (muxerDrainer.formatAdded) {
            muxerDrainer.muxer?.stop()
        }
        muxerDrainer.muxer?.release()
        muxerDrainer.muxer = null
    }

}
