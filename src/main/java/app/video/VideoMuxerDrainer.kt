/*
 * Moves encoded output from a MediaCodec into a MediaMuxer. It adds the track and starts the muxer
 * when the codec first reports its output format. drain does nothing until both codec and muxer
 * are set.
 */
package app.video

import android.media.MediaCodec
import android.media.MediaMuxer
import kotlin.time.Duration.Companion.seconds

internal class VideoMuxerDrainer {
    /**
     * One second, that is 1,000,000 microseconds, per dequeue wait.
     */
    internal val timeoutUs = 1.seconds.inWholeMicroseconds

    internal var codec: MediaCodec? = null
    internal var muxer: MediaMuxer? = null
    private val bufferInfo = MediaCodec.BufferInfo()

    internal var formatAdded = false
    private var trackIndex = -1

    internal fun drain(force: Boolean) {
        val activeCodec = codec ?: return
        val activeMuxer = muxer ?: return

        while (true) {
            val outputIndex = activeCodec.dequeueOutputBuffer(bufferInfo, timeoutUs)
            when {
                // Without force, an empty queue ends this pass; with force, the loop keeps polling
                // until the end-of-stream buffer arrives.
                outputIndex == android.media.MediaCodec.INFO_TRY_AGAIN_LATER -> {
                    if (!force) return
                }

                outputIndex == android.media.MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {
                    if (formatAdded) throw RuntimeException("Format changed twice")
                    val format = activeCodec.outputFormat
                    trackIndex = activeMuxer.addTrack(format)
                    activeMuxer.start()
                    formatAdded = true
                }

                outputIndex >= 0 -> {
                    val buffer = activeCodec.getOutputBuffer(outputIndex) ?: continue
                    // Codec-config buffers and any data arriving before the track exists are
                    // dropped, because the muxer takes samples only after it has started.
                    if (bufferInfo.size > 0 && formatAdded &&
                        (bufferInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0
                    ) {
                        buffer.position(bufferInfo.offset)
                        buffer.limit(bufferInfo.offset + bufferInfo.size)
                        activeMuxer.writeSampleData(trackIndex, buffer, bufferInfo)
                    }
                    // Each dequeued buffer is released even when it is not written, so the codec
                    // can reuse it.
                    activeCodec.releaseOutputBuffer(outputIndex, false)
                    if ((bufferInfo.flags and android.media.MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) return
                }
            }
        }
    }
}
