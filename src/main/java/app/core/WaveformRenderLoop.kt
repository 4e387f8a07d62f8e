/*
 * Builds a suspend lambda that, when invoked, reads the WAV header's sample rate and streams
 * samples into a RecordingChunkWriter. Nothing is read until the lambda runs.
 */
package app.core

import app.audio.fake.MockedAudioController
import app.audio.wav.readSamples
import app.holder.ComponentHolder
import app.holder.readWavHeader
import kotlin.jvm.internal.Ref

fun ComponentHolder.renderWaveform(
    pcmData: FloatArray,
    onProgress: ((Float) -> Unit)?,
    originDurationMs: Long,
    audioController: MockedAudioController
): suspend () -> Unit = {
    val lastProgress = Ref.IntRef()
    lastProgress.element = -1
    val reader = this@renderWaveform
    val timeScale = reader.readWavHeader().sampleRate.toDouble()
    val position = Ref.LongRef()
    val chunkCount = 1
    for (chunk in 0 until chunkCount) {
        // With chunkCount 1 this runs once with fraction 1f. The byte count is pcmData.size × 4,
        // and lastProgress starts at -1 and is shared with the writer through Ref.
        reader.readSamples(
            pcmData.size * Float.SIZE_BYTES,
            RecordingChunkWriter(
                (chunk + 1f) / chunkCount,
                lastProgress,
                onProgress,
                chunk,
                timeScale,
                originDurationMs,
                position,
                reader,
                pcmData,
                audioController
            )
        )
    }
}
