@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.callbacks

import android.os.Bundle
import android.os.Parcelable
import android.support.v4.media.session.a_2
import androidx.collection.MutableScatterSet
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.snapshots.ReaderKind
import androidx.compose.runtime.snapshots.StateObjectImpl
import androidx.compose.ui.layout.MeasureResult
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.sqlite.SQLiteConnection
import com.google.firebase.firestore.core.v_2
import com.caltevex.soundrecordings.SoundClassificationCategory
import com.dorbenor.app.R
import com.dorbenor.app.analytics.AnalyticsEvents
import com.dorbenor.app.application.SensApplication
import com.dorbenor.app.model.PriraLorChartType
import com.dorbenor.app.model.SoundCategory
import checkable.ItemAction
import congrats.CongratsEvent
import app.ui.freesounds.FreeSoundsCongratsFragment
import app.database.SleepNoteDao as SleepNoteDaoImpl
import app.di.AppModule
import dialogs.DeleteConfirmDialogArgs as DeleteDialogArgs
import dialogs.DeleteConfirmDialog as DeleteDialogFragment
import app.lanrilin.AddEvent
import app.lanrilin.DeleteEvent
import pellerex.DismissEvent
import app.lanrilin.PelleRexFragment
import app.lanrilin.EditEvent
import app.lanrilin.JournalEvent
import pellerex.OpenListEvent
import app.ui.flow.Args as PelleRexArgs
import app.ui.flow.PelleRexEntryFragment
import alert.AlertHost
import featurealert.CloseAlert
import alert.FeatureAlertFragment
import featurealert.OpenCustomSounds
import featurealert.OpenPelleRex
import featurealert.OpenGentleAwakening
import featurealert.OpenMeditations
import featurealert.OpenSoundRecordings
import alert.WebLink
import app.helpers.AppHelpers
import app.debug.DataGenerationCoroutine
import app.section.FollowUsEvent
import app.section.FollowUsFragment
import analytics2.AnalyticsTracker
import app.alarm4.InsightsStore
import app.alarm4.LorsaZoPlayerState
import app.settings2.MixerViewModel
import app.settings2.SoundSettingsState
import app.settings2.UpgradeRoute
import app.gesture.UiActionLambda
import app.logging.AppLogger
import app.database.SleepConverters
import app.database.SleepNote
import app.theme2.SettingsGentleAwakeningOnOffButton
import properties.UserProperty
import rating.AlarmEditViewModel
import app.help.ui.FinishEvent
import app.help.ui.SleepRatingBottomSheet
import app.remoteconfig.RemoteConfigManager
import app.settings.BedtimeReminder
import app.settings.SettingsStore
import app.tortavio.LorsaZoFragmentArgs as LorsaZoSettingsArgs
import app.alarm.sounds.SoundStartupAction
import app.alarm.sounds.SoundCategoryViewModel
import app.sound.SoundEntry
import app.sound.SoundItem
import app.util5.AppUtils
import app.ui.util2.ViewUtils
import java.io.Serializable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication

/**
 * Function object whose body is chosen by [kind]; [target] is the value captured by that body.
 */
class SwitchFunction1(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Each kind casts target and p1 to the types its branch expects, so a mismatched pairing fails
     * with ClassCastException. Most branches return Unit; kinds 4, 6, 21, 22 and 23 return a
     * value.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val themeState = target as v_2
                val text = (p1 as String).take(5)
                themeState.s.value = text
                return Unit
            }
            1 -> {
                val importer = target as RecordingViewModel
                importer.uiState.t.value = false
                return Unit
            }
            2 -> {
                val sheet = target as SleepRatingBottomSheet
                val event = p1 as FinishEvent
                // The review request needs the activity, so it runs before dismissal.
                if (event.requestRating) {
                    val activity = sheet.requireActivity()
                    sheet.inAppReviewRequester.requestReview(activity)
                }
                sheet.dismissAllowingStateLoss()
                return Unit
            }
            3 -> {
                val viewModel = target as AlarmEditViewModel
                // toInt truncates toward zero: 3.7f becomes 3, -0.5f becomes 0.
                val value = (p1 as Float).toInt()
                viewModel.uiState.selectedValue.intValue = value
                viewModel.viewModelScope.launch(block = DataGenerationCoroutine(viewModel, value, null, 1))
                return Unit
            }
            4 -> {
                // p1 is ignored; the captured ItemAction itself is returned.
                return target as ItemAction
            }
            5 -> {
                val fragment = target as FollowUsFragment
                if (p1 as FollowUsEvent == FollowUsEvent.Dismiss) {
                    fragment.dismissAllowingStateLoss()
                }
                return Unit
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                return (target as (Any?) -> Any?).invoke(p1)
            }
            7 -> {
                val reminder = target as BedtimeReminder
                val bundle = p1 as Bundle
                bundle.putString("reminder_hour_selected", reminder.reminderTime.hour.toString())
                // selectedDays is indexed into weekdayNames, so it must not be longer. Example:
                // [true, false, true] gives names 0 and 2 joined as "a,b"; no selected days gives
                // "".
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
                // This when is exhaustive, so a new enum entry will not compile until it gets a
                // label. A null category writes a null "source".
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
            14 -> {
                @Suppress("UNCHECKED_CAST")
                val extras = target as Map<String, Any?>
                val bundle = p1 as Bundle
                for (key in extras.keys) {
                    // Int, Float, Double and Boolean keep their type; anything else goes in as
                    // toString(), so 5L becomes "5" and a null value becomes "null".
                    when (val value = extras[key]) {
                        is Int -> bundle.putInt(key, value)
                        is Float -> bundle.putFloat(key, value)
                        is Double -> bundle.putDouble(key, value)
                        is Boolean -> bundle.putBoolean(key, value)
                        else -> bundle.putString(key, value.toString())
                    }
                }
                return Unit
            }
            15 -> {
                val manager = target as RemoteConfigManager
                // The Boolean is only logged; null or false still emits an update.
                val updated = p1 as Boolean?
                AppLogger.shared.debug("Firebase remote config updated: $updated")
                manager.configUpdates.tryEmit(Unit)
                return Unit
            }
            16 -> {
                val fragment = target as PelleRexFragment
                when (val event = p1 as JournalEvent) {
                    DismissEvent -> fragment.dismissAllowingStateLoss()
                    is AddEvent -> {
                        val editor = PelleRexEntryFragment()
                        // AddEvent passes 0L where EditEvent passes the entry id; both open the
                        // same editor tag.
                        AppHelpers.putArgs(editor, PelleRexArgs(0L, event.sleepSessionId, true, "track_tab"))
                        editor.show(fragment.parentFragmentManager, "PelleRexEditorBottomSheet")
                    }
                    is EditEvent -> {
                        val editor = PelleRexEntryFragment()
                        AppHelpers.putArgs(editor, PelleRexArgs(event.pelleRexId, event.sleepSessionId, true, "track_tab"))
                        editor.show(fragment.parentFragmentManager, "PelleRexEditorBottomSheet")
                    }
                    is DeleteEvent -> {
                        // The entry id travels as a string under "DeleteRequestKeyId".
                        val pair = "DeleteRequestKeyId" to event.pelleRexId.toString()
                        val dialog = DeleteDialogFragment()
                        AppHelpers.putArgs(dialog, DeleteDialogArgs("DeleteRequestKey", 2131952078, 0, pair))
                        dialog.show(fragment.parentFragmentManager, "DeleteDialog")
                    }
                    OpenListEvent -> {
                        // Navigation happens before the sheet is dismissed.
                        fragment.findNavController().navigate(R.id.dream_journal_list, null, null)
                        fragment.dismissAllowingStateLoss()
                    }
                }
                return Unit
            }
            17 -> {
                val viewModel = target as SoundCategoryViewModel
                viewModel.viewModelScope.launch { SoundStartupAction(2, viewModel).run() }
                return Unit
            }
            18 -> {
                (target as ControlledComposition).recordReadOf(p1 as Any)
                return Unit
            }
            19 -> {
                val recomposer = target as Recomposer
                val throwable = p1 as Throwable?
                val cancellation = CancellationException("Recomposer effect job completed", throwable)
                // The runner job is read and state is changed under stateLock, so this shutdown
                // cannot interleave with other state changes.
                synchronized(recomposer.stateLock) {
                    val runnerJob = recomposer.runnerJob
                    if (runnerJob != null) {
                        // With a live runner, the state only reaches ShuttingDown here; the
                        // completion handler registered below takes it further.
                        recomposer._state.value = Recomposer.State.ShuttingDown
                        runnerJob.cancel(cancellation)
                        recomposer.workContinuation = null
                        // Registered after cancel; kotlinx runs the handler at once if the job has
                        // already completed.
                        runnerJob.invokeOnCompletion(UiActionLambda(15, recomposer, throwable) as (Throwable?) -> Unit)
                    } else {
                        // Without a runner job, nothing is left to wait for, so the state goes
                        // straight to ShutDown with the cause recorded.
                        recomposer.closeCause = cancellation
                        recomposer._state.value = Recomposer.State.ShutDown
                    }
                }
                return Unit
            }
            20 -> {
                @Suppress("UNCHECKED_CAST")
                val readSet = target as MutableScatterSet<Any?>
                // StateObjectImpl reads are also recorded with ReaderKind(4); every value, state
                // object or not, is added to the set.
                if (p1 is StateObjectImpl) {
                    p1.recordReadIn(ReaderKind(4))
                }
                readSet.add(p1)
                return Unit
            }
            21 -> {
                val dao = target as SleepNoteDaoImpl
                val connection = p1 as SQLiteConnection
                // Column indices are looked up once before stepping. The finally block closes the
                // statement even if a row fails to map. An empty table gives an empty list.
                val statement = connection.prepare("SELECT * FROM SleepNote")
                try {
                    val idIndex = a_2.y(statement, "sleepNoteId")
                    val nameIndex = a_2.y(statement, "name")
                    val iconIndex = a_2.y(statement, "sleepNoteIcon")
                    val isDefaultIndex = a_2.y(statement, "isDefault")
                    val isPersistentIndex = a_2.y(statement, "isPersistent")
                    val isShowingIndex = a_2.y(statement, "isShowing")
                    val orderIndex = a_2.y(statement, "order")
                    val persistentUntilIndex = a_2.y(statement, "persistentUntil")
                    val analyticsLabelIndex = a_2.y(statement, "analyticsLabel")
                    val result = ArrayList<SleepNote>()
                    while (statement.step()) {
                        val id = statement.getLong(idIndex)
                        val name = statement.getText(nameIndex)
                        val icon = SleepConverters.idToSleepNoteItem(statement.getLong(iconIndex).toInt())
                        // Booleans are stored as integers; any nonzero value reads as true.
                        val isDefault = statement.getLong(isDefaultIndex).toInt() != 0
                        val isPersistent = statement.getLong(isPersistentIndex).toInt() != 0
                        val isShowing = statement.getLong(isShowingIndex).toInt() != 0
                        val order = statement.getLong(orderIndex).toInt()
                        // isNull is checked first so a NULL column stays null instead of being
                        // read as a number.
                        val persistentUntilMillis: Long? =
                            if (statement.isNull(persistentUntilIndex)) null else statement.getLong(persistentUntilIndex)
                        val persistentUntil =
                            if (persistentUntilMillis == null) null else SleepConverters.toDateTime(persistentUntilMillis)
                        val analyticsLabel =
                            if (statement.isNull(analyticsLabelIndex)) null else statement.getText(analyticsLabelIndex)
                        result.add(
                            SleepNote(id, name, icon, isDefault, isPersistent, isShowing, order, persistentUntil, analyticsLabel)
                        )
                    }
                    return result
                } finally {
                    statement.close()
                }
            }
            22 -> {
                val store = target as InsightsStore
                val settings = store.appSettings as SettingsStore
                // Throws ClassCastException unless settings is a SettingsStore.
                return settings.premiumSoundUnlocks
            }
            23 -> {
                val item = target as SoundItem
                val state = p1 as LorsaZoPlayerState
                val duration = item.duration()
                // The item's duration wins when present; null keeps the state's existing duration.
                return state.copy(sound = item, duration = duration ?: state.duration)
            }
            24 -> {
                val fragment = target as FreeSoundsCongratsFragment
                if (p1 as CongratsEvent == CongratsEvent.Dismiss) {
                    fragment.dismissAllowingStateLoss()
                }
                return Unit
            }
            25 -> {
                val viewModel = target as MixerViewModel
                // The toggle runs as kind 26 inside withSave on the same view model.
                viewModel.withSave(SwitchFunction1(viewModel, 26) as (SoundSettingsState) -> Unit)
                return Unit
            }
            26 -> {
                val viewModel = target as MixerViewModel
                val state = p1 as SoundSettingsState
                val currentState = viewModel.state
                // A locked mix never toggles; it posts the Mixer paywall route instead.
                if (currentState.isUnlocked()) {
                    state.isSoundEnabled.value = !state.isSoundEnabled.value
                    // The flag is flipped first so the player receives the new value.
                    viewModel.mixerPlayer.setEnabled(state.isSoundEnabled.value, currentState.currentMix())
                } else {
                    viewModel.navigation.post(UpgradeRoute(SettingsGentleAwakeningOnOffButton.INSTANCE))
                }
                return Unit
            }
            27 -> {
                val vector = target as MutableVector<Any?>
                // Only the first size slots are read; the backing array can be longer than size.
                val content = vector.content
                val size = vector.size
                for (index in 0 until size) {
                    (content[index] as MeasureResult).placeChildren()
                }
                return Unit
            }
            28 -> {
                val application = target as SensApplication
                val koinApplication = p1 as KoinApplication
                // The Android context is registered before the modules are loaded.
                koinApplication.androidContext(application)
                koinApplication.modules(listOf(AppModule.module))
                return Unit
            }
            else -> {
                val fragment = target as FeatureAlertFragment
                when (p1 as AlertHost) {
                    OpenPelleRex ->
                        fragment.findNavController().navigate(R.id.dream_journal_list, null, null)
                    OpenGentleAwakening ->
                        fragment.findNavController().navigate(R.id.gentle_awakening_settings, null, null)
                    OpenCustomSounds ->
                        fragment.findNavController().navigate(R.id.custom_sounds_saved, null, null)
                    // Nothing happens here, but the dismissal below still runs.
                    CloseAlert -> {}
                    OpenMeditations -> {
                        val category = SoundCategory.Meditations
                        LorsaZoSettingsArgs(category)
                        val bundle = Bundle()
                        // The category goes in as Parcelable when possible, otherwise as
                        // Serializable; if it is neither, the bundle carries no category.
                        if (Parcelable::class.java.isAssignableFrom(SoundCategory::class.java)) {
                            bundle.putParcelable("category", category as Parcelable)
                        } else if (Serializable::class.java.isAssignableFrom(SoundCategory::class.java)) {
                            bundle.putSerializable("category", category as Serializable)
                        }
                        fragment.findNavController().navigate(R.id.nav_sleep_aids_settings, bundle, null)
                    }
                    is WebLink -> {
                        val context = fragment.requireContext()
                        ViewUtils.openUrl(
                            context,
                            "https://docs.google.com/forms/d/e/FORM_ID/viewform?usp=sf_link"
                        )
                    }
                    OpenSoundRecordings ->
                        fragment.findNavController().navigate(R.id.sound_recordings_settings, null, null)
                }
                // Every alert action, including CloseAlert, ends by dismissing the alert.
                fragment.dismissAllowingStateLoss()
                return Unit
            }
        }
    }
}
