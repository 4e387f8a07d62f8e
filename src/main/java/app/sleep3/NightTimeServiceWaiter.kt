/*
 * Gives three suspending steps for NightTimeServiceUseCase, picked by caseIndex: case 0 polls
 * every 50 ms until the use case reaches State.Destroyed, case 1 polls every 50 ms until the audio
 * processor reports orientationTracking, and any other index stops and resets the processor.
 */
package app.sleep3

import app.sleep3.NightTimeServiceUseCase.State

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

import app.playback.AudioProcessor as AudioSleepProcessorImpl

class NightTimeServiceWaiter(private val useCase: NightTimeServiceUseCase, private val caseIndex: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                while (useCase.state != State.Destroyed) {
                    delay(50L)
                }
            }
            1 -> {
                while (!(useCase.audioSleepProcessor as AudioSleepProcessorImpl).orientationTracking) {
                    delay(50L)
                }
            }
            else -> {
                (useCase.audioSleepProcessor as AudioSleepProcessorImpl).stopAndReset()
            }
        }
    }
}
