package audio

import app.alarm4.NightAudioRepo
import app.settings.SelectedSounds
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The night screen's start of its sleep sounds, run in [audioRepo]'s scope. Kind 1: the sleep-aid player plays when
 * the sleep sounds are [enabled] (the selection [sounds] is the one the player holds).
 */
class SoundPreloadTask(
    private val kind: Int,
    private val sounds: SelectedSounds,
    private val audioRepo: NightAudioRepo,
    completion: Continuation<*>?,
    private val enabled: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 1) audioRepo.setLorsaZoPlaying(enabled)
    }
}
