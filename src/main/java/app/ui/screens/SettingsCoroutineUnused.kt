// Members of SettingsCoroutine that no file calls; kept out of the build (not-built.txt).
// Moved verbatim from SettingsCoroutine.kt: the settings menu, soundscape, animation, LorsaZo and mailing steps;
// the built SettingsCoroutine keeps refreshDefaults, which SettingsViewModel calls.
package app.ui.screens

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.toArgb
import anim.animationTarget
import app.alarm4.NightAudioRepo
import app.alarm4.NightLorsaZoSyncJob
import app.alarm4.LorsaZoPlayerState
import com.dorbenor.app.R
import com.dorbenor.app.model.sound.LorsaZoSound
import com.dorbenor.app.ui.settings.SettingsOption
import icons.iconResource
import kotlinx.coroutines.coroutineScope
import mailing.MailingForm
import app.mailing.MailingPopupHost
import app.lambda2.SoundScapeMode
import app.lambda2.SoundscapeMixerViewModel
import app.settings3.ClickableItem
import app.settings3.DebugSpaceItem
import settingslist.Section
import settingsmenu.SettingsMenuViewModel
import lorsazo.LorsaZoLoader
import app.database.SoundScapeItem
import app.database.Soundscape
import kotlin.time.Duration

internal object SettingsCoroutineUnused {

    suspend fun buildSettings(viewModel: SettingsMenuViewModel, isDebug: Boolean) {
        val checker = viewModel.mailingPromptChecker
        // The remote fetch only runs when the local check says the prompt is off. Once it is on,
        // the newsletter entry always shows without asking again.
        val showNewsletter = if (!checker.isEnabled()) checker.fetchEnabled() else true
        val state = viewModel.state
        val soundRecordingsEnabled = viewModel.soundRecordingsEnabled.isEnabled()

        // takeIf drops the whole section, NAME included, not just the newsletter entry.
        val sectionMyItems = Section(
            titleRes = R.string.settings_section_my_items,
            items = listOfNotNull(SettingsOption.NAME, SettingsOption.NEWSLETTER)
                .map { id ->
                    ClickableItem(
                        itemId = id,
                        leadingIcon = iconResource(id.icon),
                        actionDescription = id.title
                    )
                }
        ).takeIf { showNewsletter }

        // Static order; conditionally include items
        val sectionMyExperience = Section(
            titleRes = R.string.settings_section_my_experience,
            items = listOfNotNull(
                SettingsOption.SOUND_CHECK,
                SettingsOption.PREFERENCES,
                SettingsOption.BEDTIME_REMINDERS,
                SettingsOption.SOUND_RECORDINGS.takeIf { soundRecordingsEnabled },
                SettingsOption.COLOR_THEMES
            )
                .map { id ->
                    ClickableItem(
                        itemId = id,
                        leadingIcon = iconResource(id.icon),
                        actionDescription = id.title
                    )
                }
        )
        val sectionHelp = Section(
            titleRes = R.string.settings_section_help,
            items = listOf(
                SettingsOption.HOW_TO_USE,
                SettingsOption.FAQ,
                SettingsOption.SEND_FEEDBACK,
                SettingsOption.INTRODUCTION
            )
                .map { id ->
                    ClickableItem(
                        itemId = id,
                        leadingIcon = iconResource(id.icon),
                        actionDescription = id.title
                    )
                }
        )
        val sectionTheApp = Section(
            titleRes = R.string.settings_section_the_app,
            items = listOf(
                SettingsOption.RATE_THE_APP
            )
                .map { id ->
                    ClickableItem(
                        itemId = id,
                        leadingIcon = iconResource(id.icon),
                        actionDescription = id.title
                    )
                }
        )

        // Only shown outside debug mode
        val sectionDebugSpace =
            if (!isDebug) DebugSpaceItem() else null

        val sectionDebug = Section(
            titleRes = R.string.settings_section_debug,
            items = listOf(
                SettingsOption.DEBUG
            )
                .map { id ->
                    ClickableItem(
                        itemId = id,
                        leadingIcon = iconResource(id.icon),
                        actionDescription = id.title
                    )
                }
        )

        // The order here is the order on screen. listOfNotNull removes any section set to null
        // above, so the spacer and the debug section never appear together.
        state.sections = listOfNotNull(
            sectionMyItems,
            sectionMyExperience,
            sectionHelp,
            sectionTheApp,
            sectionDebugSpace,
            if (isDebug) sectionDebug else null
        )
    }

    /**
     * Only selected sounds are saved, each with its current volume.
     */
    suspend fun updateSoundscape(repo: SoundscapeMixerViewModel, closeOnSave: Boolean) {
        val uiState = repo.mixerState
        val originalSoundscapeId = repo.soundscapeId
        val name = uiState.name.value
        val color = uiState.color.value.toArgb()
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
        // The id returned by the repository replaces the old one, so the next save sends this id.
        repo.soundscapeId = newSoundscapeId

        // Cleared only after the save returns. If saveSoundscape throws, the mixer stays dirty.
        uiState.dirty(isDirty = false)
        // An empty mixer only stops loading and never closes, even when closeOnSave is true.
        if (uiState.isEmpty()) {
            uiState.loading.value = false
        } else if (closeOnSave) {
            // trySend does not suspend. If the channel cannot take the action now, it is dropped
            // and the result is ignored.
            repo.pendingActions.trySend(SoundScapeMode.Default)
        }
    }

    suspend fun animate(
        visible: Boolean,
        animatable: Animatable<Float, AnimationVector1D>,
        animationSpec: AnimationSpec<Float>
    ) {
        val target = animationTarget(0f, 3, visible)
        animatable.animateTo(target, animationSpec)
    }

    suspend fun syncLorsaZo(job: NightLorsaZoSyncJob, state: LorsaZoPlayerState, force: Boolean) {
        // coroutineScope returns only when every coroutine that sync launches in this scope has
        // finished. If one fails, the others are cancelled and the error is rethrown here.
        coroutineScope {
            job.sync(this, state, force)
        }
    }

    suspend fun applyDuration(controller: NightAudioRepo, duration: Duration, enabled: Boolean) {
        controller.player.setDuration(duration)
        controller.setTimerEnabled(enabled)
    }

    /**
     * The sound is selected before playback is set, so setPlaying acts on the newly loaded sound.
     */
    suspend fun loadLorsaZo(loader: LorsaZoLoader, controller: NightAudioRepo, playing: Boolean) {
        val sound = loader.load(controller.library, controller.soundscapeRepository, LorsaZoSound.category)
        controller.setSelectedSound(sound)
        controller.setPlaying(playing)
    }

    /**
     * Failures from the subscriber are not caught here and reach the caller.
     */
    suspend fun sendMailing(viewModel: MailingPopupHost, form: MailingForm, marketingEnabled: Boolean) {
        viewModel.mailingListSubscriber.updateMailingList(
            email = form.email,
            marketingEnabled = marketingEnabled,
            source = viewModel.source,
            origin = viewModel.origin,
        )
    }
}
