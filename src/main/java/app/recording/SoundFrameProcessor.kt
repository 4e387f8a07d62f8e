/*
 * Holds one frame-sized sample buffer and inference buffer for a sample rate. On flush, it merges
 * any pending segments and then hands the session to the segment saver.
 */
package app.recording

import app.dsp.InferenceBuffer
import com.caltevex.dsp.core.model.DSPProfile
import java.nio.FloatBuffer

class SoundFrameProcessor(sampleRate: Int, val soundProcessor: SoundProcessor) {
    val frameBuffer: FloatBuffer = FloatBuffer.allocate(DSPProfile.sleepTracking.frameSize)
    val inferenceBuffer: InferenceBuffer = InferenceBuffer(DSPProfile.sleepTracking.frameSize, sampleRate)

    suspend fun flush() {
        val controller = soundProcessor.soundSegmentController
        if (controller.pendingSegments.isNotEmpty()) {
            controller.flushSegments()
        }
        // Runs after the merge, whose add is undispatched, so the merged segment is already in the
        // saver's list when the session is processed.
        controller.processSegmentsMutex.processSession(controller.referenceTime)
    }
}
