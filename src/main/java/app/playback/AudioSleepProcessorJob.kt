/*
 * Mode 0 feeds the orientation tracker's flow to a mode-0 collector; other modes feed the audio
 * helper's flow through a ForwardingCollector around a mode-1 collector.
 */
package app.playback

import app.flow2.BranchingCollector as ForwardingCollector

class AudioSleepProcessorJob(private val processor: AudioSleepProcessor, private val mode: Int) {
    suspend operator fun invoke() {
        when (mode) {
            0 -> {
                processor.orientationTracker.flow().collect(AudioSleepCollector(processor, 0))
            }
            else -> {
                processor.audioHelper.flow.collect(ForwardingCollector(AudioSleepCollector(processor, 1), 8))
            }
        }
    }
}
