package app.audio.wav

import app.core.RecordingChunkWriter
import app.holder.ComponentHolder
import app.holder.ComponentHolder as TensorSpecs
import app.holder.readWavHeader
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.yield
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.channels.Channels
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

/**
 * Streams wav sample bytes in fixed-size chunks, reusing one buffer for every chunk.
 */
object WavChunkReader {

    /**
     * Reads audio data from the secondary stream (wav) in chunks (not overlapping) and passes each chunk to the progress callback.
     */
    inline suspend fun CoroutineScope.readChunks(
        tensor: TensorSpecs,
        bufferSize: Int,
        progressCallback: RecordingChunkWriter
    ): Long {
        val meta = tensor.readWavHeader()
        // Read audio data from wav stream
        val dataLen = meta.dataLen
        val wavInputStream = (tensor.secondary as () -> Any?).invoke() as InputStream
        wavInputStream.skip(meta.dataOffset)
        val wavInputChannel = Channels.newChannel(wavInputStream)
        val byteBuffer = ByteBuffer.allocate(bufferSize)
        // First read
        byteBuffer.limit(min((if (dataLen >  Int.MAX_VALUE) Int.MAX_VALUE.toLong() else dataLen).toInt(), byteBuffer.capacity()))
        var bytesRead = wavInputChannel.read(byteBuffer).toLong()
        var bytesReadAll = bytesRead
        // For example, dataLen 10000 and bufferSize 4096 give 3 chunks.
        val totalChunks = ceil(dataLen.toDouble() / bufferSize).toInt()
        var elapsedMillis = 0.0
        var count = 0
        var mark: Float

        // The loop ends when the limit reaches 0 after dataLen bytes, read returns -1 at end of
        // stream, or the scope is cancelled.
        try {
        while(bytesRead > 0 && isActive)
        {
            byteBuffer.flip()
            mark = count.toFloat() / totalChunks
            progressCallback.invoke(count, elapsedMillis, byteBuffer, mark)            // Hand chunk to callback
            // Rewinds so the next read overwrites the chunk the callback just saw.
            byteBuffer.position(0)
            var bytesRemain = dataLen-bytesReadAll
            if (bytesRemain>Int.MAX_VALUE) bytesRemain = Int.MAX_VALUE.toLong() // Limit to MAX_INT
            byteBuffer.limit(min(bytesRemain.toInt(),byteBuffer.capacity()))
            bytesRead = wavInputChannel.read(byteBuffer).toLong()
            // read returns -1 at end of stream, which must not reduce the total.
            bytesReadAll += max(bytesRead,0)
            // Assumes 4 bytes per frame. At 44100 Hz, 4096 bytes are 1024 frames, about 23.2 ms.
            elapsedMillis +=   ((bytesRead / 4).toDouble() / meta.sampleRate) * 1000
            if (count % 1000 == 0) println(
                "${tensor.primary}: ${"%6.2f".format(mark * 100)}%, Chunk: ${
                    (count).toString().padStart(totalChunks.toString().length)
                }/$totalChunks, Time:${("%.1f").format(elapsedMillis / 60000f)}min"
            )
            // yield lets cancellation reach isActive between chunks.
            count++
            yield() // Suspend point
        }
        } finally {
        wavInputStream.close() // Close the stream
        }
        return bytesReadAll
    }
}

/** Streams this file's samples (its secondary opens the wav stream) in chunks of [bufferSize] bytes to [progressCallback]. */
suspend fun ComponentHolder.readSamples(bufferSize: Int, progressCallback: RecordingChunkWriter): Long =
    coroutineScope { with(WavChunkReader) { readChunks(this@readSamples, bufferSize, progressCallback) } }
