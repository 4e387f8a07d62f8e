/*
 * Runs one of several callbacks, picked at construction by the integer kind: a coroutine launcher,
 * a bundle filler, a Room row reader, a Koin setup block, or a handler for fragment events. Each
 * invoke casts the captured target and the argument to the types its branch expects, so a
 * mismatched pair throws ClassCastException. Every branch returns Unit except the row reader,
 * which returns the list of SleepNote rows. Kinds not listed fall through to the alert-handling
 * branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.callbacks

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.alarm.sounds.SoundCategoryViewModel
import app.alarm.sounds.SoundStartupAction
import kotlinx.coroutines.launch
import android.os.Parcelable
import androidx.room.util.getColumnIndexOrThrow
import androidx.navigation.fragment.findNavController
import androidx.sqlite.SQLiteConnection
import com.dorbenor.app.R
import com.dorbenor.app.application.SensApplication
import com.dorbenor.app.model.SoundCategory
import app.database.SleepNoteDao as SleepNoteDaoImpl
import app.di.AppModule
import app.logging.AppLogger
import app.remoteconfig.RemoteConfigManager
import alert.AlertHost
import featurealert.CloseAlert
import alert.FeatureAlertFragment
import featurealert.OpenCustomSounds
import androidx.lifecycle.lifecycleScope
import app.alarm4.SoundCountRepo
import org.koin.core.context.GlobalContext
import featurealert.OpenPelleRex
import featurealert.OpenGentleAwakening
import featurealert.OpenMeditations
import featurealert.OpenSoundRecordings
import alert.WebLink
import app.database.SleepConverters
import app.database.SleepNote
import app.tortavio.LorsaZoFragmentArgs as LorsaZoSettingsArgs
import app.ui.util2.ViewUtils
import java.io.Serializable
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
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
import app.helpers.AppHelpers
import app.help.ui.FinishEvent
import app.help.ui.SleepRatingBottomSheet
import congrats.CongratsEvent
import app.section.FollowUsEvent
import app.section.FollowUsFragment
import app.ui.freesounds.FreeSoundsCongratsFragment

/**
 * Function object whose body is chosen by [kind]; [target] is the value captured by that body.
 */
class SwitchFunction1(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Dispatches on kind on each call; kind and target never change after construction, so an
     * instance always runs the same branch.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            17 -> {
                val viewModel = target as SoundCategoryViewModel
                // The action runs in viewModelScope, so it is cancelled when the ViewModel is
                // cleared; invoke returns before it finishes.
                viewModel.viewModelScope.launch { SoundStartupAction(2, viewModel).run() }
                return Unit
            }
            14 -> {
                @Suppress("UNCHECKED_CAST")
                val extras = target as Map<String, Any?>
                val bundle = p1 as Bundle
                // Int, Float, Double and Boolean keep their type; anything else is stored as its
                // toString, so a Long 5 becomes the string "5" and a null value becomes "null". A
                // key already in the bundle is overwritten.
                for (key in extras.keys) {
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
            21 -> {
                val dao = target as SleepNoteDaoImpl
                val connection = p1 as SQLiteConnection
                // Reads every row of the SleepNote table with no ordering clause, so row order is
                // whatever SQLite returns.
                val statement = connection.prepare("SELECT * FROM SleepNote")
                try {
                    // Column positions are resolved once before the loop; a missing column throws
                    // here, and the finally block still closes the statement.
                    val idIndex = getColumnIndexOrThrow(statement, "sleepNoteId")
                    val nameIndex = getColumnIndexOrThrow(statement, "name")
                    val iconIndex = getColumnIndexOrThrow(statement, "sleepNoteIcon")
                    val isDefaultIndex = getColumnIndexOrThrow(statement, "isDefault")
                    val isPersistentIndex = getColumnIndexOrThrow(statement, "isPersistent")
                    val isShowingIndex = getColumnIndexOrThrow(statement, "isShowing")
                    val orderIndex = getColumnIndexOrThrow(statement, "order")
                    val persistentUntilIndex = getColumnIndexOrThrow(statement, "persistentUntil")
                    val analyticsLabelIndex = getColumnIndexOrThrow(statement, "analyticsLabel")
                    val result = ArrayList<SleepNote>()
                    // step returns false after the last row, so an empty table yields an empty
                    // list.
                    while (statement.step()) {
                        val id = statement.getLong(idIndex)
                        val name = statement.getText(nameIndex)
                        val icon = SleepConverters.idToSleepNoteItem(statement.getLong(iconIndex).toInt())
                        // Booleans are stored as integers: any nonzero value, such as 1, reads as
                        // true and 0 reads as false.
                        val isDefault = statement.getLong(isDefaultIndex).toInt() != 0
                        val isPersistent = statement.getLong(isPersistentIndex).toInt() != 0
                        val isShowing = statement.getLong(isShowingIndex).toInt() != 0
                        val order = statement.getLong(orderIndex).toInt()
                        // persistentUntil and analyticsLabel are nullable columns, so isNull is
                        // checked first and a null stays null instead of becoming 0 or a converted
                        // date.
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
                    // Closing in finally releases the statement whether the loop completes or a
                    // converter throws.
                    statement.close()
                }
            }
            15 -> {
                val manager = target as RemoteConfigManager
                // The argument may be null; it is only logged, and the emission below happens
                // either way.
                val updated = p1 as Boolean?
                AppLogger.shared.debug("Firebase remote config updated: $updated")
                // tryEmit does not suspend, so it can run inside this plain callback; its Boolean
                // result is not checked.
                manager.configUpdates.tryEmit(Unit)
                return Unit
            }
            28 -> {
                val application = target as SensApplication
                val koinApplication = p1 as KoinApplication
                // The Android context is set before the modules are loaded, so definitions that
                // need the context can resolve it.
                koinApplication.androidContext(application)
                koinApplication.modules(listOf(AppModule.module))
                return Unit
            }
            16 -> {
                val fragment = target as PelleRexFragment
                when (val event = p1 as JournalEvent) {
                    DismissEvent -> fragment.dismissAllowingStateLoss()
                    is AddEvent -> {
                        val editor = PelleRexEntryFragment()
                        // A new entry is opened with id 0L, while EditEvent passes the existing
                        // id; both use the same sheet tag on the parent fragment manager.
                        AppHelpers.putArgs(editor, PelleRexArgs(0L, event.sleepSessionId, true, "track_tab"))
                        editor.show(fragment.parentFragmentManager, "PelleRexEditorBottomSheet")
                    }
                    is EditEvent -> {
                        val editor = PelleRexEntryFragment()
                        AppHelpers.putArgs(editor, PelleRexArgs(event.pelleRexId, event.sleepSessionId, true, "track_tab"))
                        editor.show(fragment.parentFragmentManager, "PelleRexEditorBottomSheet")
                    }
                    is DeleteEvent -> {
                        // The entry id travels as a string under DeleteRequestKeyId inside the
                        // dialog arguments, alongside the request key DeleteRequestKey.
                        val pair = "DeleteRequestKeyId" to event.pelleRexId.toString()
                        val dialog = DeleteDialogFragment()
                        AppHelpers.putArgs(dialog, DeleteDialogArgs("DeleteRequestKey", 2131952078, 0, pair))
                        dialog.show(fragment.parentFragmentManager, "DeleteDialog")
                    }
                    OpenListEvent -> {
                        // Navigation is issued before the sheet is dismissed, using this
                        // fragment's nav controller.
                        fragment.findNavController().navigate(R.id.dream_journal_list, null, null)
                        fragment.dismissAllowingStateLoss()
                    }
                }
                return Unit
            }
            5 -> {
                val fragment = target as FollowUsFragment
                // Only Dismiss closes the dialog; any other event is ignored and the dialog stays
                // open.
                if (p1 as FollowUsEvent == FollowUsEvent.Dismiss) {
                    fragment.dismissAllowingStateLoss()
                }
                return Unit
            }
            24 -> {
                val fragment = target as FreeSoundsCongratsFragment
                // Same rule as the follow-us branch: only Dismiss closes it.
                if (p1 as CongratsEvent == CongratsEvent.Dismiss) {
                    fragment.dismissAllowingStateLoss()
                }
                return Unit
            }
            2 -> {
                val sheet = target as SleepRatingBottomSheet
                val event = p1 as FinishEvent
                // The review is requested while the sheet is still attached, because
                // requireActivity throws once it is not; the sheet is dismissed afterwards in both
                // cases.
                if (event.requestRating) {
                    val activity = sheet.requireActivity()
                    sheet.inAppReviewRequester.requestReview(activity)
                }
                sheet.dismissAllowingStateLoss()
                return Unit
            }
            else -> {
                // Any kind not matched above lands here, so a target of another type fails this
                // cast.
                val fragment = target as FeatureAlertFragment
                when (p1 as AlertHost) {
                    OpenPelleRex ->
                        fragment.findNavController().navigate(R.id.dream_journal_list, null, null)
                    OpenGentleAwakening ->
                        fragment.findNavController().navigate(R.id.gentle_awakening_settings, null, null)
                    // As the sounds hub's button does: with no soundscape saved yet the mixer starts a new
                    // one, otherwise the saved ones open.
                    OpenCustomSounds -> {
                        // The nav controller is taken before launching, and the coroutine runs in
                        // the activity's lifecycleScope rather than the fragment's, so it can
                        // still navigate after the dismissal below.
                        val nav = fragment.findNavController()
                        val soundscapes = GlobalContext.get().get<SoundCountRepo>()
                        fragment.requireActivity().lifecycleScope.launch {
                            nav.navigate(if (soundscapes.countSounds(null) == 0) R.id.edit_soundscape else R.id.custom_sounds_saved, null, null)
                        }
                    }
                    // Nothing to open; the shared dismissal below closes the alert.
                    CloseAlert -> {}
                    OpenMeditations -> {
                        val category = SoundCategory.Meditations
                        LorsaZoSettingsArgs(category)
                        val bundle = Bundle()
                        // The category goes into the bundle as Parcelable if SoundCategory
                        // implements it, else as Serializable; if neither holds, the bundle is
                        // sent without it.
                        if (Parcelable::class.java.isAssignableFrom(SoundCategory::class.java)) {
                            bundle.putParcelable("category", category as Parcelable)
                        } else if (Serializable::class.java.isAssignableFrom(SoundCategory::class.java)) {
                            bundle.putSerializable("category", category as Serializable)
                        }
                        fragment.findNavController().navigate(R.id.nav_sleep_aids_settings, bundle, null)
                    }
                    is WebLink -> {
                        // The event's own contents are not read; the same fixed form address is
                        // always opened.
                        val context = fragment.requireContext()
                        ViewUtils.openUrl(
                            context,
                            "https://docs.google.com/forms/d/e/FORM_ID/viewform?usp=sf_link"
                        )
                    }
                    OpenSoundRecordings ->
                        fragment.findNavController().navigate(R.id.sound_recordings_settings, null, null)
                }
                // Every AlertHost branch, including CloseAlert, ends with the alert being
                // dismissed.
                fragment.dismissAllowingStateLoss()
                return Unit
            }
        }
    }
}
