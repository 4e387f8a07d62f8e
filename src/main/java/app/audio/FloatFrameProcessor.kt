package app.audio

import app.helpers.AppHelpers.Companion.readFloatsInto
import java.io.Closeable
import java.nio.ByteBuffer

/**
 * Hands each recorded buffer of 32-bit float PCM (bufferSizeBytes long) to [callback] as its samples,
 * until it is closed. With [reuseBuffer] one array is filled again for every buffer; otherwise each
 * buffer gets its own array, so the callback may keep it or pass it to another thread.
 */
class FloatFrameProcessor(
    private val bufferSizeBytes: Int,
    private val callback: (FloatArray) -> Unit,
    private val reuseBuffer: Boolean,
) : Closeable {
    private val shared = FloatArray(bufferSizeBytes / 4)

    @Volatile
    var isClosed = false
        private set

    @Suppress("UNUSED_PARAMETER")
    fun process(buffer: ByteBuffer, time: Long) {
        if (isClosed) return
        val samples = if (reuseBuffer) shared else FloatArray(bufferSizeBytes / 4)
        buffer.readFloatsInto(samples)
        callback(samples)
    }

    override fun close() {
        isClosed = true
    }
}
