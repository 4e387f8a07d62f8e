package app.audio

import android.media.AudioTrack
import com.caltevex.audio.AudioIoException
import java.nio.ByteBuffer
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

/**
 * Plays a tone on its track: the start buffer once, then the main buffer over and over until the
 * coroutine is cancelled, then the stop buffer. A failed write throws AudioIoException with the
 * track's error code; the track is released in every case.
 */
internal suspend fun playTrack(playback: TonePlaybackJob, player: AndroidTonePlayer) {
    val track = playback.audioTrack
    val data = playback.item.audioData
    try {
        track.play()
        writeFully(track, data.audioStart)
        while (coroutineContext.isActive) {
            writeFully(track, data.audio)
        }
    } finally {
        runCatching { writeFully(track, data.audioStop) }
        releaseAudioTrack(track)
    }
}

private fun writeFully(track: AudioTrack, source: ByteBuffer) {
    val buffer = source.duplicate()
    buffer.rewind()
    while (buffer.hasRemaining()) {
        val written = track.write(buffer, buffer.remaining(), AudioTrack.WRITE_BLOCKING)
        if (written < 0) throw AudioIoException(written)
        if (written == 0) break
    }
}

/** Stops and releases a track; a track that is already stopped or released is left as it is. */
internal fun releaseAudioTrack(track: AudioTrack) {
    runCatching { track.stop() }
    track.release()
}
