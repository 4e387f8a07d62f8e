// Branches of SwitchFunction1 for kinds no file creates; kept out of the build (not-built.txt).
// Creators of the kept kinds: 2 app/help/ui/SleepRatingBottomSheet.kt, 14 analytics2/SleepStatsLogger.kt,
// 16 app/lanrilin/PelleRexFragment.kt and app/ui/night/NightScreenLambda.kt, 21 app/chart/jobs/ChartRefreshCoroutine.kt,
// 5 app/section/FollowUsFragment.kt and 15 app/core/AppInitializer.kt (both moved to SwitchFunction1.kt), 17 app/alarm/sounds/SoundsScreenLambda.kt, 24 app/ui/freesounds/FreeSoundsCongratsFragment.kt, 28 com/dorbenor/app/application/SensApplication.kt; the else branch stays.
// Kinds 2 and 24 wait in SwitchFunction1Pending.kt until their creators compile; kind 16 is back in SwitchFunction1.kt.
// Kind 26 is created only by the moved kind 25; kind 11 only by a moved branch (app/lambda2/DispatchingLambdaUnused.kt).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.callbacks

import android.os.Bundle
import androidx.collection.MutableScatterSet
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.snapshots.ReaderKind
import androidx.compose.runtime.snapshots.StateObjectImpl
import androidx.compose.ui.layout.MeasureResult
import androidx.lifecycle.viewModelScope
import com.google.firebase.firestore.core.v_2
import com.caltevex.soundrecordings.SoundClassificationCategory
import com.dorbenor.app.analytics.AnalyticsEvents
import com.dorbenor.app.model.PriraLorChartType
import checkable.ItemAction
import app.debug.DataGenerationCoroutine
import analytics2.AnalyticsTracker
import app.alarm4.InsightsStore
import app.alarm4.LorsaZoPlayerState
import app.settings2.MixerViewModel
import app.settings2.SoundSettingsState
import app.settings2.UpgradeRoute
import app.gesture.UiActionLambda
import app.logging.AppLogger
import app.theme2.SettingsGentleAwakeningOnOffButton
import app.sound.SoundEntry
import properties.UserProperty
import rating.AlarmEditViewModel
import app.remoteconfig.RemoteConfigManager
import app.settings.BedtimeReminder
import app.settings.SettingsStore
import app.sound.SoundItem
import app.util5.AppUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * Picks a branch by kind, casts target and p1 to the types that branch expects, and then does one
 * of two things. Most branches perform a side effect and return Unit, while kinds 4, 6, 22 and 23
 * return a value. A kind with no branch falls through to null. If target or p1 has another type,
 * the cast throws ClassCastException, so whatever creates each kind must pair it with matching
 * objects.
 */
internal fun SwitchFunction1.invokeUnused(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val themeState = target as v_2
                // Keeps at most the first five characters, so "abcdefg" is stored as "abcde",
                // while a shorter string such as "ab" is stored unchanged.
                val text = (p1 as String).take(5)
                themeState.s.value = text
                return Unit
            }
            1 -> {
                val importer = target as RecordingViewModel
                importer.uiState.t.value = false
                return Unit
            }
            3 -> {
                val viewModel = target as AlarmEditViewModel
                // The Float is truncated toward zero, so a value of 3.8f selects 3. The same
                // integer is written to the UI state and passed to the launched coroutine, which
                // keeps the two consistent.
                val value = (p1 as Float).toInt()
                viewModel.uiState.selectedValue.intValue = value
                viewModel.viewModelScope.launch(block = DataGenerationCoroutine(viewModel, value, null, 1))
                return Unit
            }
            4 -> {
                // Returns the target object itself without calling it, so the caller gets the
                // ItemAction as the result.
                return target as ItemAction
            }
            6 -> {
                // The target must be a one-argument function; p1 is forwarded to it and its result
                // is returned unchanged.
                @Suppress("UNCHECKED_CAST")
                return (target as (Any?) -> Any?).invoke(p1)
            }
            7 -> {
                val reminder = target as BedtimeReminder
                val bundle = p1 as Bundle
                bundle.putString("reminder_hour_selected", reminder.reminderTime.hour.toString())
                // Each position in selectedDays is matched to the name at the same index of
                // AnalyticsTracker.weekdayNames, so that list needs at least as many entries.
                // Unselected days map to null and are dropped. For example, flags true,false,true
                // give the names at indices 0 and 2 joined by a comma with no space, and no
                // selected day gives an empty string.
                val days = reminder.selectedDays.mapIndexed { index, selected ->
                    if (selected) AnalyticsTracker.weekdayNames[index] else null
                }
                bundle.putString("reminder_days_chosen", days.filterNotNull().joinToString(","))
                return Unit
            }
            8 -> {
                val origin = target as AnalyticsEvents.MailingList.Origin
                (p1 as Bundle).putString("origin", origin.analyticsValue)
                return Unit
            }
            9 -> {
                val category = target as SoundClassificationCategory?
                val bundle = p1 as Bundle
                // The when lists every enum constant and has an explicit null case. A null
                // category stores a null "source" value in the bundle instead of leaving the key
                // out.
                val source = when (category) {
                    null -> null
                    SoundClassificationCategory.ANIMAL -> "animal"
                    SoundClassificationCategory.BATHROOM -> "bathroom"
                    SoundClassificationCategory.BODY -> "body"
                    SoundClassificationCategory.MOVEMENT -> "movement"
                    SoundClassificationCategory.MUSIC -> "music"
                    SoundClassificationCategory.NOISE -> "noise"
                    SoundClassificationCategory.SNORING -> "snoring"
                    SoundClassificationCategory.VEHICLE -> "vehicle"
                    SoundClassificationCategory.VOICE -> "voice"
                    SoundClassificationCategory.WEATHER -> "weather"
                    SoundClassificationCategory.UNKNOWN -> "unknown"
                }
                bundle.putString("source", source)
                return Unit
            }
            10 -> {
                val chartType = target as PriraLorChartType
                (p1 as Bundle).putString("style", chartType.analyticsValue)
                return Unit
            }
            11 -> {
                val entry = target as SoundEntry
                (p1 as Bundle).putString("alarm_filename", entry.fileName())
                return Unit
            }
            12 -> {
                val property = target as UserProperty
                val bundle = p1 as Bundle
                bundle.putString(AppUtils.keyOf(property), property.value())
                return Unit
            }
            13 -> {
                val origin = target as AnalyticsEvents.NotificationPermission.Origin
                (p1 as Bundle).putString("origin", origin.analyticsValue)
                return Unit
            }
            // Records p1 as a read of the target composition. p1 must not be null, because the
            // cast to Any throws on null.
            18 -> {
                (target as ControlledComposition).recordReadOf(p1 as Any)
                return Unit
            }
            19 -> {
                val recomposer = target as Recomposer
                // The nullable throwable becomes the cause of the cancellation. A normal
                // completion (null) and a failure both lead to shutdown, and a failure keeps its
                // original error.
                val throwable = p1 as Throwable?
                val cancellation = CancellationException("Recomposer effect job completed", throwable)
                // The state, runner job and work continuation all change under stateLock, so other
                // code that takes the lock never sees a half-done transition.
                synchronized(recomposer.stateLock) {
                    val runnerJob = recomposer.runnerJob
                    // If a runner job exists, the recomposer only moves to ShuttingDown and
                    // cancels that job, and the rest is left to the completion handler registered
                    // below. With no runner job there is nothing to wait for, so it goes straight
                    // to ShutDown and records the cancellation as closeCause.
                    if (runnerJob != null) {
                        recomposer._state.value = Recomposer.State.ShuttingDown
                        runnerJob.cancel(cancellation)
                        recomposer.workContinuation = null
                        runnerJob.invokeOnCompletion(UiActionLambda(15, recomposer, throwable) as (Throwable?) -> Unit)
                    } else {
                        recomposer.closeCause = cancellation
                        recomposer._state.value = Recomposer.State.ShutDown
                    }
                }
                return Unit
            }
            20 -> {
                @Suppress("UNCHECKED_CAST")
                val readSet = target as MutableScatterSet<Any?>
                // State objects are first marked as read with ReaderKind(4) and then added to the
                // set. Any other object is only added. Adding an object that is already present
                // leaves the set unchanged.
                if (p1 is StateObjectImpl) {
                    p1.recordReadIn(ReaderKind(4))
                }
                readSet.add(p1)
                return Unit
            }
            22 -> {
                val store = target as InsightsStore
                // appSettings must be a SettingsStore, because any other implementation makes this
                // cast throw.
                val settings = store.appSettings as SettingsStore
                return settings.premiumSoundUnlocks
            }
            23 -> {
                val item = target as SoundItem
                val state = p1 as LorsaZoPlayerState
                val duration = item.duration()
                // A null duration from the item keeps the previous duration, so a null result with
                // a state duration of 120 leaves 120. Every other field of the state is copied as
                // it is.
                return state.copy(sound = item, duration = duration ?: state.duration)
            }
            25 -> {
                val viewModel = target as MixerViewModel
                // Wraps kind 26 around the same view model so the toggle runs inside withSave and
                // receives the current SoundSettingsState.
                viewModel.withSave(SwitchFunction1(viewModel, 26) as (SoundSettingsState) -> Unit)
                return Unit
            }
            26 -> {
                val viewModel = target as MixerViewModel
                val state = p1 as SoundSettingsState
                val currentState = viewModel.state
                // When the mix is locked, an upgrade route is posted and the sound flag is left
                // alone. When it is unlocked, the flag is flipped first and the new value is
                // passed to the mixer player along with the current mix, so the player and the
                // state agree.
                if (currentState.isUnlocked()) {
                    state.isSoundEnabled.value = !state.isSoundEnabled.value
                    viewModel.mixerPlayer.setEnabled(state.isSoundEnabled.value, currentState.currentMix())
                } else {
                    viewModel.navigation.post(UpgradeRoute(SettingsGentleAwakeningOnOffButton.INSTANCE))
                }
                return Unit
            }
            27 -> {
                val vector = target as MutableVector<Any?>
                val content = vector.content
                val size = vector.size
                // The loop stops at size rather than at the content array's length, because the
                // backing array can hold more slots than live elements. Children are placed in
                // vector order.
                for (index in 0 until size) {
                    (content[index] as MeasureResult).placeChildren()
                }
                return Unit
            }
        }
        // Every kind without a branch above ends here and returns null.
        return null
}
