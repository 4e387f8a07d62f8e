package audio

import app.alarm4.NightAudioRepo
import app.settings.SelectedSounds
import com.dorbenor.app.model.sound.LorsaZoSound
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The night screen's start of its sleep sounds, run in [audioRepo]'s scope. Kind 1: the sleep-aid player loads the
 * chosen sound of the selection [sounds] (as AlarmHandler loads the alarm's) and plays when the sleep sounds are
 * [enabled].
 */
class SoundPreloadTask(
    private val kind: Int,
    private val sounds: SelectedSounds,
    private val audioRepo: NightAudioRepo,
    completion: Continuation<*>?,
    private val enabled: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 1) {
            audioRepo.playSound(sounds.playSelected(audioRepo.soundUiUtil, audioRepo.soundScapeRepository, LorsaZoSound))
            audioRepo.setLorsaZoPlaying(enabled)
        }
    }
}
