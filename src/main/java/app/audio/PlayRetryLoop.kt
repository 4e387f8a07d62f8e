/*
 * Runs one tone's playback and rebuilds its AudioTrack after dead-object failures. Each pass
 * creates a track, registers it in player.tracks under the tone id and plays it inside
 * coroutineScope. On AudioIoException the entry is removed and its track released. Code -6 waits
 * 500 ms and retries, and every other code is rethrown. If playTrack returns normally, the loop
 * goes round again while the scope stays active.
 */
package app.audio

import app.logging.AppLogger
import com.caltevex.audio.AudioIoException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun playRetryLoop(
    scope: CoroutineScope,
    item: QueueItem,
    player: AndroidTonePlayer,
    job: Job,
    ) {
    var restartCount = 0
    val maxRestarts = 5
    val tag = player.tag
    val tracks = player.tracks
    val toneId = item.toneId
    // The literal 5 here matches maxRestarts, so the loop and the check below stop at the same
    // count.
    while (restartCount < 5 && scope.isActive) {
        try {
            val audioTrack = player.createAudioTrack(item)
            val tonePlaybackJob =
                TonePlaybackJob(player, job, audioTrack, item)
                    .also { tracks[toneId] = it }
            AppLogger.logger.debug("$tag:playImpl:$toneId")
            coroutineScope { playTrack(tonePlaybackJob, player) }
        } catch (e: AudioIoException) {
            tracks.remove(toneId)?.let {
                releaseAudioTrack(it.audioTrack)
            }
            AppLogger.logger.error(
                "$tag:playImplCrash, errCode:${e.code}, errCounter:$restartCount",
                e
            )
            when (e.code) {
                -6/*AudioTrack.ERROR_DEAD_OBJECT*/ -> {
                    // Example: dead-object failures one to four each wait 500 ms before retrying.
                    // The fifth rethrows if the scope is still active, and otherwise exits
                    // quietly.
                    restartCount++
                    if (restartCount >= maxRestarts) {
                        if (scope.isActive)
                            throw e
                        else
                            break
                    }
                    AppLogger.logger.debug("$tag:waiting before restart")
                    delay(500)
                }
                else -> {
                    throw e
                }
            }
        }
    }
}
