// Members of SettingsCoroutine that no file calls; kept out of the build (not-built.txt).
// Moved verbatim from SettingsCoroutine.kt: the soundscape, animation, LorsaZo and mailing steps; the built
// SettingsCoroutine keeps refreshDefaults, which SettingsViewModel calls, and buildSettings, the settings menu.
package app.ui.screens

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.toArgb
import anim.animationTarget
import app.alarm4.NightAudioRepo
import app.alarm4.NightLorsaZoSyncJob
import app.alarm4.LorsaZoPlayerState
import com.dorbenor.app.model.sound.LorsaZoSound
import kotlinx.coroutines.coroutineScope
import mailing.MailingForm
import app.mailing.MailingPopupHost
import app.lambda2.SoundScapeMode
import app.lambda2.SoundscapeMixerViewModel
import lorsazo.LorsaZoLoader
import app.database.SoundScapeItem
import app.database.Soundscape
import kotlin.time.Duration

/**
 * Holds the steps as plain suspend functions that take every collaborator as a parameter, so the
 * object keeps no state and each step works only through what it is given.
 */
internal object SettingsCoroutineUnused {

    /**
     * Builds a Soundscape from the mixer's name, colour and selected sounds, saves it under the
     * current id, then stores the id the save returns, so the next save passes that id.
     */
    suspend fun updateSoundscape(repo: SoundscapeMixerViewModel, closeOnSave: Boolean) {
        val uiState = repo.mixerState
        val originalSoundscapeId = repo.soundscapeId
        val name = uiState.name.value
        val color = uiState.color.value.toArgb()
        // Only selected sounds become items, each pairing its custom sound with its current
        // volume; with none selected the soundscape is saved with an empty item list.
        val selectedSounds = uiState.sounds.filter { it.isSelected() }
        val items = selectedSounds.map {
            val item = SoundScapeItem(
                sound = it.customSound,
                volume = it.getVolume()
            )
            item
        }
        val soundscape = Soundscape(
            name = name, color = color, items = items, id = originalSoundscapeId
        )
        val newSoundscapeId = repo.soundscapeRepository.saveSoundscape(soundscape)
        repo.soundscapeId = newSoundscapeId

        // The dirty flag is cleared only after the save returns; if saveSoundscape throws, the
        // state stays dirty and none of the steps below run.
        uiState.dirty(isDirty = false)
        // An empty mixer only stops the loading indicator; otherwise closeOnSave queues a switch
        // to SoundScapeMode.Default with trySend, which does not suspend and whose result is not
        // checked.
        if (uiState.isEmpty()) {
            uiState.loading.value = false
        } else if (closeOnSave) {
            repo.pendingActions.trySend(SoundScapeMode.Default)
        }
    }

    suspend fun animate(
        visible: Boolean,
        animatable: Animatable<Float, AnimationVector1D>,
        animationSpec: AnimationSpec<Float>
    ) {
        // animateTo suspends until the animation reaches the target or is cancelled by another
        // animateTo on the same Animatable.
        val target = animationTarget(0f, 3, visible)
        animatable.animateTo(target, animationSpec)
    }

    suspend fun syncLorsaZo(job: NightLorsaZoSyncJob, state: LorsaZoPlayerState, force: Boolean) {
        // coroutineScope gives sync a scope bound to this call, so the call returns only after
        // every coroutine sync starts in it has finished, and a failure in one cancels the others.
        coroutineScope {
            job.sync(this, state, force)
        }
    }

    suspend fun applyDuration(controller: NightAudioRepo, duration: Duration, enabled: Boolean) {
        // The player receives the new duration before the timer flag changes.
        controller.player.setDuration(duration)
        controller.setTimerEnabled(enabled)
    }

    /**
     * The loaded sound is selected first and the playing state is set only afterwards, so this
     * step never changes playback before a sound is chosen.
     */
    suspend fun loadLorsaZo(loader: LorsaZoLoader, controller: NightAudioRepo, playing: Boolean) {
        val sound = loader.load(controller.library, controller.soundscapeRepository, LorsaZoSound.category)
        controller.setSelectedSound(sound)
        controller.setPlaying(playing)
    }

    suspend fun sendMailing(viewModel: MailingPopupHost, form: MailingForm, marketingEnabled: Boolean) {
        // Only the form's email is passed on, together with the marketing choice and the host's
        // own source and origin.
        viewModel.mailingListSubscriber.updateMailingList(
            email = form.email,
            marketingEnabled = marketingEnabled,
            source = viewModel.source,
            origin = viewModel.origin,
        )
    }
}
