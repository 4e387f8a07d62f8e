/*
 * Runs one of three flow collections for NightTimeService, picked by caseIndex, each passing
 * emitted values to a NightServiceHandler with its own case number: 0 the sleep tracker flow, 1
 * the audio engine flow of the processor's session queue, any other index the alarm holder's
 * current-tab flow.
 */
package app.sleep3

import com.dorbenor.app.sleeptracking.NightTimeService

import app.audio.LevelMeter
import app.alarm4.NightViewModel
import kotlinx.coroutines.CoroutineScope
import app.playback.AudioSleepProcessor as AudioSleepProcessorImpl

class NightTimeServiceCoroutine(private val service: NightTimeService, private val caseIndex: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                val tag = NightTimeService.DEFAULT_FLAG
                service.sleepTracker.flow.collect(
                    NightServiceHandler(service, 1)
                )
            }
            // The cast needs the processor to be app.playback.AudioSleepProcessor, otherwise
            // ClassCastException.
            1 -> {
                val tag = NightTimeService.DEFAULT_FLAG
                (service.useCase.audioSleepProcessor as AudioSleepProcessorImpl).sessionQueue.audioEngine.collect(
                    NightServiceHandler(service, 2)
                )
            }
            else -> {
                service.alarmHolder.currentTabFlow.collect(
                    NightServiceHandler(service, 3)
                )
            }
        }
    }
}
