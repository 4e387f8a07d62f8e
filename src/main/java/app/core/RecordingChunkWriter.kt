/*
 * Acts as a function object called once per audio chunk. Each call reports progress only when the
 * rounded value changes, pins ClockSource to a time built from the chunk, and reads the chunk's
 * floats into the shared samples array. It then passes those samples, with date and sample timing,
 * to the sink's processPayload. lastProgress and sampleCounter are Ref holders, so their values
 * carry over from one call to the next.
 */
package app.core

import app.holder.ComponentHolder
import app.playback.AudioSleepProcessor
import app.audio.fake.MockedAudioController
import audio.AudioPcmBuffer
import audio.AudioTime as ChunkTiming
import audio2.BufferPayload
import audio2.DateInfo
import app.helpers.AppHelpers.Companion.readFloatsInto
import time.ClockSource
import java.nio.ByteBuffer
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlin.math.roundToLong

/**
 * Callback for each encoded audio chunk: reports progress,
 * updates the fixed clock and passes the samples to the audio sink.
 */
class RecordingChunkWriter(
    private val sampleScale: Float,
    private val lastProgress: Ref.IntRef,
    private val onProgress: ((Float) -> Unit)?,
    private val channelCount: Int,
    private val sampleRate: Double,
    private val startTimeMillis: Long,
    private val sampleCounter: Ref.LongRef,
    private val sessionInfo: ComponentHolder,
    private val samples: FloatArray,
    private val audioSink: MockedAudioController
) : (
    /* chunkIndex */ Int,
    /* chunkTimeMicros */ Double,
    /* data */ ByteBuffer,
    /* chunkFractionCompleted */ Float
) -> Unit {
    override fun invoke(
        chunkIndex: Int,
        chunkTimeMicros: Double,
        data: ByteBuffer,
        chunkFractionCompleted: Float
    ) {
        // With sampleScale 1 and fraction 0.1234, this gives 123.4, which rounds to 123;
        // onProgress fires only when this per-mille value changes and receives the raw fraction.
        val adjustedCompleted = chunkFractionCompleted * sampleScale * 1000
        val progress = adjustedCompleted.roundToInt()
        if (lastProgress.element != progress) {
            onProgress?.invoke(chunkFractionCompleted)
            lastProgress.element = progress
        }

        // Update the fixed clock time.
        val channels = channelCount.toDouble()
        val duration = channels * sampleRate
        val totalMillis = startTimeMillis + duration * 1000 + chunkTimeMicros
        // This is set on every call, so readers of ClockSource see the value from the most recent
        // chunk.
        ClockSource.fixedEpochMillis = totalMillis.roundToLong()

        val startDate = Date(startTimeMillis)
        // With chunkTimeMicros 2.5, this gives 2,500,000; the division by 1,000,000 below then
        // adds 2 to the start millis, dropping the fraction.
        val timeInSeconds = (chunkTimeMicros * 1e6).toLong()

        val additionalMillis = 1000000L
        val recordingDate = startDate.time + timeInSeconds / additionalMillis
        // sampleTime is the running count before this chunk is added.
        val date = ChunkTiming(
            sampleTime = sampleCounter.element,
            sampleRate = sampleRate,
            frameCount = samples.size
        )
        val info = DateInfo(
            date = recordingDate,
            time = date
        )

        // Fill the sample array from the chunk data.
        data.readFloatsInto(samples)
        val processFrame = BufferPayload(
            buffer = AudioPcmBuffer(samples),
            dateInfo = info
        )

        (audioSink as AudioSleepProcessor).let { sink ->
            sink.processPayload(
                sleepCalculator = sink.dspPipeline!!,
                payload = processFrame,
                minTimestamp = startTimeMillis
            )
        }
        // The counter grows by the array length on every call, so with 1024 samples successive
        // chunks get sampleTime 0, 1024, 2048 when starting from 0.
        sampleCounter.element += samples.size
    }
}
