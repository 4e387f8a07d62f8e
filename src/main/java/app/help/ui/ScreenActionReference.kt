package app.help.ui

import androidx.lifecycle.viewModelScope
import app.alarm.sounds.SnoozeEvent
import app.alarm.sounds.SoundCategoryViewModel
import app.alarm.sounds.SoundStartupAction
import app.main.screen.ThresholdValues
import app.section.EventHandler
import app.settings.SettingsStore
import app.settings2.MixerViewModel
import app.settings2.UpgradeRoute
import app.theme2.SettingsGentleAwakeningOnOffButton
import com.dorbenor.app.ui.sounds.VolumeLevels
import kotlinx.coroutines.launch
import app.settings2.SoundsAction
import app.ui.freesounds.FreeSoundsActions
import app.ui.freesounds.FreeSoundsContinueEvent
import app.ui.freesounds.FreeSoundsViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to a screen action; [caseIndex] selects which action runs on the receiver.
 */
class ScreenActionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {

    /**
     * Arity 0, flags 0 and a "()V" signature mark a no-argument Unit action; the owner and name
     * are derived from caseIndex alone.
     */
    constructor(receiver: Any?, caseIndex: Int) : this(
        0,
        receiver,
        ownerFor(caseIndex),
        nameFor(caseIndex),
        nameFor(caseIndex) + "()V",
        0,
        caseIndex
    )

    /**
     * The receiver must match the type each case casts to, or a ClassCastException is thrown. Any
     * index outside 0..28 falls to the last branch.
     */
    override fun invoke(): Any? {
        when (caseIndex) {
            // The alarm sounds screen's controls (SoundsScreenLambda): the alarm volume step, fade-in,
            // snooze and mixing several sounds.
            14 -> {
                val viewModel = receiver as SoundCategoryViewModel
                val state = viewModel.soundState
                val volume = state.thresholdIndex.state
                // The step index wraps around. With 3 steps, index 2 becomes 0.
                // ThresholdValues.thresholds needs at least as many entries as VolumeLevels.LEVELS, or
                // the lookup goes out of bounds.
                val next = volume.intValue + 1
                volume.intValue = next % VolumeLevels.LEVELS.size
                val settings = viewModel.settings
                // The wrapped index is read back from state, so the saved level always matches
                // what the screen shows.
                val index = state.thresholdIndex.state.intValue
                val level = ThresholdValues.thresholds[index]
                (settings as SettingsStore).volumeAlarm = level
            }

            15 -> {
                val viewModel = receiver as SoundCategoryViewModel
                val state = viewModel.soundState
                // Toggles the state first, then saves the value read back from it, so the setting
                // and the screen agree.
                val toggled = !state.playing.value
                val fadeEnabled = state.playing
                fadeEnabled.value = toggled
                val settings = viewModel.settings
                val value = fadeEnabled.value
                (settings as SettingsStore).alarmFadeIn = value
            }
            16 -> (receiver as SoundCategoryViewModel).timerController.send(SnoozeEvent)
            17 -> {
                val viewModel = receiver as SoundCategoryViewModel
                // The job is tied to viewModelScope, so it is cancelled when the view model is
                // cleared.
                viewModel.viewModelScope.launch { SoundStartupAction(2, viewModel).run() }
            }
            18 -> (receiver as FreeSoundsViewModel).events.send(FreeSoundsContinueEvent)
            19 -> (receiver as FreeSoundsViewModel).events.send(FreeSoundsContinueEvent)
            // The gentle awakening screen's on/off and volume tiles (MixerViewModel).
            22 -> {
                val viewModel = receiver as MixerViewModel
                val settings = viewModel.settings
                val state = viewModel.state
                // Without access (the premium sounds not open), gentle awakening is forced off and the user is
                // sent to upgrade; otherwise the current setting is toggled.
                if (!state.isCustomSelected) {
                    (settings as SettingsStore).gentleAwakeningEnabled = false
                    viewModel.events.send(UpgradeRoute(SettingsGentleAwakeningOnOffButton.INSTANCE))
                } else {
                    val appSettings = settings as SettingsStore
                    appSettings.gentleAwakeningEnabled = !appSettings.gentleAwakeningEnabled
                }
                // In both branches, the screen state is set from what the settings now hold.
                val enabled = (settings as SettingsStore).gentleAwakeningEnabled
                state.pressed.value = enabled
            }
            23 -> {
                val viewModel = receiver as MixerViewModel
                val state = viewModel.state
                // The step index wraps around, as the alarm volume's (14) does.
                val volume = state.labelIds.selectedIndex
                val next = volume.intValue + 1
                volume.intValue = next % VolumeLevels.LEVELS.size
                val settings = viewModel.settings
                val index = state.labelIds.selectedIndex.intValue
                val level = ThresholdValues.thresholds[index]
                (settings as SettingsStore).volumeGentleAwakening = level
            }
        }
        return Unit
    }

    /**
     * These values only label the reference. Indexes not listed fall back to FreeSoundsHost and
     * "onHelpClicked". Cases 17 and 25 share a name but have different owners.
     */
    private companion object {
        // Owner of the referenced action for references made through the two-argument constructor
        fun ownerFor(caseIndex: Int): Class<*> = when (caseIndex) {
            6, 7, 8, 9 -> EventHandler::class.java
            14, 15, 16, 17 -> SoundCategoryViewModel::class.java
            18, 19 -> FreeSoundsActions::class.java
            21, 22, 23, 24, 25 -> SoundsAction::class.java
            else -> FreeSoundsHost::class.java
        }

        // Name of the referenced action for references made through the two-argument constructor
        fun nameFor(caseIndex: Int): String = when (caseIndex) {
            2 -> "onBackClicked"
            3 -> "onDeleteClicked"
            6 -> "onTikTokClicked"
            7 -> "onInstagramClicked"
            8, 9 -> "onCloseClicked"
            14 -> "onAlarmVolumeClicked"
            15 -> "onFadeClicked"
            16 -> "onSnoozeClicked"
            17 -> "onRandomizedCheckChanged"
            18, 19 -> "onContinueClicked"
            21 -> "onUpgradeClicked"
            22 -> "onOnOffClicked"
            23 -> "onVolumeClicked"
            24 -> "onDurationClicked"
            25 -> "onRandomizedCheckChanged"
            else -> "onHelpClicked"
        }
    }
}
