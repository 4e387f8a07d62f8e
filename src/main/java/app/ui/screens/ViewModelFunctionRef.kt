/*
 * Bundles many zero-argument actions into one callable function reference and picks the action by
 * the integer kind given at construction. FunctionReferenceImpl holds the bound receiver, and
 * invoke casts that receiver to the view model, controller or repository the chosen branch needs,
 * so pairing a kind with a receiver of another type fails with a ClassCastException. Some kinds
 * return a value: a ripple settings object, a remote-config flag or a converted selection state.
 * The rest return Unit after posting a one-off event, launching a task in viewModelScope through
 * Launcher, or writing snapshot state.
 */
package app.ui.screens

import androidx.lifecycle.viewModelScope
import app.activity.BackDispatcher
import app.color.ColorFactory
import app.common.CommonFunctions
import app.control.ActionController
import app.coroutines.Launcher
import app.debug.DataExportPickEvent
import app.debug.DataImportPickEvent
import app.debug.DataImportViewModel
import app.debug.DatabaseTask
import app.debug.GenerateDataTask
import app.debug.ImportFilesTask
import app.discover.DiscoverNavigationEvent
import app.discover.DiscoverViewModel
import app.dispatch.IoScheduler
import app.entries.SleepNoteEntry
import app.faq.FaqNavigationEvent
import app.callback.FaqViewModel
import app.geometry.GeometryConversions
import app.howtouse.HowToUseNavigationEvent
import app.howtouse.HowToUseViewModel
import app.jobs.ViewModelJob
import app.notes.EmptyNoteEvent
import app.notes.RequestRecordPermissionEvent
import app.notes.SaveNoteTask
import app.notes.ShowDatePickerEvent
import app.notes.SleepNoteNavigationEvent
import app.notes.SleepNoteViewModel
import app.remoteconfig.RemoteConfigRepository
import app.runtime.SnapshotState
import app.selection.SelectionManager
import app.ui.screens.SettingsViewModel
import app.tasks.ViewModelTask
import app.theme.GlowPresets
import app.theme.GlowSettings
import app.theme.RipplePresets
import app.theme.RippleRange
import app.theme.RippleSettings
import app.wave2.ShiftingColor
import com.dorbenor.app.ui.sounds.SoundsViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound function reference whose [invoke] behaviour is selected by [kind].
 */
class ViewModelFunctionRef : FunctionReferenceImpl, () -> Any? {
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own branches, and any other value
     * falls through to the settings toggle.
     */
    @JvmField
    val kind: Int

    /** Reference to one of the ripple presets. */
    constructor(kind: Int) : super(
        0,
        when (kind) {
            // Kinds 4 to 6 bind RippleSettings.presets as the receiver, and every other kind binds
            // GlowSettings.presets.
            4, 5, 6 -> RippleSettings.presets
            else -> GlowSettings.presets
        },
        when (kind) {
            // The owner class follows the same split as the receiver, so kinds 4 to 6 report
            // RipplePresets and all others report GlowPresets.
            4, 5, 6 -> RipplePresets::class.java
            else -> GlowPresets::class.java
        },
        when (kind) {
            // Only kinds 2 to 6 get their own reference name; kinds 0, 1 and 7 upwards are all
            // named "neon".
            2 -> "zap"
            3 -> "neonPastel"
            4 -> "water"
            5 -> "haze"
            6 -> "purpleSlime"
            else -> "neon"
        },
        when (kind) {
            // Each descriptor pairs with the name chosen above: an empty parameter list followed
            // by the RippleSettings return type.
            2 -> "zap()Lcom/motionscape/belmenia/theme/RippleSettings;"
            3 -> "neonPastel()Lcom/motionscape/belmenia/theme/RippleSettings;"
            4 -> "water()Lcom/motionscape/belmenia/theme/RippleSettings;"
            5 -> "haze()Lcom/motionscape/belmenia/theme/RippleSettings;"
            6 -> "purpleSlime()Lcom/motionscape/belmenia/theme/RippleSettings;"
            else -> "neon()Lcom/motionscape/belmenia/theme/RippleSettings;"
        },
        0,
    ) {
        // The field is set after super returns, because in Kotlin a secondary constructor must
        // delegate before it can run its own statements.
        this.kind = kind
    }

    /**
     * Passes every FunctionReferenceImpl argument through unchanged, so the caller chooses the
     * arity, receiver, owner, name, signature and flags. The first constructor instead fixes arity
     * and flags at 0.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>?,
        name: String?,
        signature: String?,
        flags: Int,
        kind: Int,
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.kind = kind
    }

    /**
     * Reads the receiver that was bound at construction. Kind 16 throws instead of returning, so
     * it is the only branch that never completes normally.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val viewModel = receiver as ScreenViewModel
                // Kinds 0 and 10 pass null as the second argument to Launcher.launch with a final
                // flag of 3. The data-import and note kinds pass IoScheduler.shared with a final
                // flag of 2.
                Launcher.launch(viewModel.viewModelScope, null, ScreenRefreshTask(viewModel, true, null, 0), 3)
                return Unit
            }

            // Kinds 1, 2, 3, 5 and 6 build a fresh RippleSettings from literal values on every
            // call, so callers never share one instance. Kind 4 is the only preset that delegates
            // to RipplePresets.createWater.
            1 -> {
                return RippleSettings(
                    3.0,
                    ShiftingColor(30.0, 360.0f, ColorFactory.fromRgb(1.0, 0.3859649133, 0.3)),
                    ShiftingColor(30.0, 360.0f, ColorFactory.fromRgb(0.2501418471, 0.1404305108, 0.1250709235)),
                    ShiftingColor(30.0, 360.0f, ColorFactory.fromRgb(0.0, 0.0, 0.0)),
                    RippleRange(1.0f, 2.0f),
                    RippleRange(0.1f, 0.3f),
                    0.5f,
                    1.0,
                )
            }

            2 -> {
                return RippleSettings(
                    2.0,
                    ShiftingColor(30.0, 180.0f, ColorFactory.fromRgb(0.9098039269, 0.4784313738, 0.6431372762)),
                    ShiftingColor(30.0, 180.0f, ColorFactory.fromRgb(0.5725490451, 0.0, 0.2313725501)),
                    ShiftingColor(30.0, 180.0f, ColorFactory.fromRgb(0.3098039329, 0.01568627544, 0.1294117719)),
                    RippleRange(1.0f, 3.0f),
                    RippleRange(0.05f, 0.15f),
                    0.75f,
                    16.5,
                )
            }

            3 -> {
                return RippleSettings(
                    2.5,
                    ShiftingColor(20.0, 180.0f, ColorFactory.fromRgb(0.8, 1.0, 0.9666666667)),
                    ShiftingColor(20.0, 180.0f, ColorFactory.fromRgb(0.04999043367, 0.1249952168, 0.2)),
                    ShiftingColor(20.0, 180.0f, ColorFactory.fromRgb(0.04999043368, 0.1249952168, 0.2)),
                    RippleRange(1.0f, 2.0f),
                    RippleRange(0.1f, 0.3f),
                    0.75f,
                    17.0,
                )
            }

            4 -> {
                return RipplePresets.createWater()
            }

            5 -> {
                // Unlike kinds 1 to 3, kinds 5 and 6 pass null for the third ShiftingColor.
                return RippleSettings(
                    3.0,
                    ShiftingColor(20.0, 360.0f, ColorFactory.fromRgb(0.3826772292, 0.4354724763, 0.5)),
                    ShiftingColor(20.0, 360.0f, ColorFactory.fromRgb(0.7936625292, 0.8751879235, 0.9)),
                    null,
                    RippleRange(0.5f, 1.5f),
                    RippleRange(0.15f, 0.3f),
                    0.75f,
                    0.0,
                )
            }

            6 -> {
                return RippleSettings(
                    4.0,
                    ShiftingColor(10.0, 10.0f, ColorFactory.fromRgb(0.4034249999, 0.1395, 0.45)),
                    ShiftingColor(10.0, 45.0f, ColorFactory.fromRgb(0.7866666665, 0.3749999995, 0.85)),
                    null,
                    RippleRange(0.0f, 0.5f),
                    RippleRange(0.25f, 0.5f),
                    0.75f,
                    8.0,
                )
            }

            7 -> {
                // Returns the flag as a Boolean, unlike the neighbouring Unit-returning branches,
                // so callers of this kind must use the result.
                return (receiver as RemoteConfigRepository)
                    .config
                    .getBoolean("showRenleFenPreSleepDefaultValue")
            }

            8 -> {
                (receiver as FaqViewModel)
                    .events
                    .post(FaqNavigationEvent.INSTANCE)
                return Unit
            }

            9 -> {
                (receiver as ActionController)
                    .trigger()
                return Unit
            }

            10 -> {
                val viewModel = receiver as SoundsViewModel
                Launcher.launch(viewModel.viewModelScope, null, ViewModelTask(viewModel, null, 24), 3)
                return Unit
            }

            // Kinds 11 and 12 run the same call on a BackDispatcher receiver.
            11 -> {
                (receiver as BackDispatcher)
                    .onBackPressed()
                return Unit
            }

            12 -> {
                (receiver as BackDispatcher)
                    .onBackPressed()
                return Unit
            }

            13 -> {
                // Returns the converted selection state rather than Unit.
                return GeometryConversions.convert((receiver as SelectionManager).selectionState)
            }

            14 -> {
                (receiver as DiscoverViewModel)
                    .events
                    .post(DiscoverNavigationEvent.INSTANCE)
                return Unit
            }

            15 -> {
                (receiver as HowToUseViewModel)
                    .events
                    .post(HowToUseNavigationEvent.INSTANCE)
                return Unit
            }

            16 -> {
                // error throws an IllegalStateException with this message, and nothing catches it
                // here, so the exception reaches whoever called invoke.
                error("Force crash to restart App")
            }

            17 -> {
                (receiver as DataImportViewModel)
                    .events
                    .post(DataImportPickEvent.INSTANCE)
                return Unit
            }

            18 -> {
                val viewModel = receiver as DataImportViewModel
                // The progress message is set before the job is launched, so the status shows
                // "Restoring DB" even before the IO task starts. Kind 19 does the same with
                // "Deleting DB". The two kinds pass 1 and 0 respectively to DatabaseTask.
                DataImportViewModel.showProgress(viewModel.status, "Restoring DB")
                Launcher.launch(viewModel.viewModelScope, IoScheduler.shared, DatabaseTask(viewModel, null, 1), 2)
                return Unit
            }

            19 -> {
                val viewModel = receiver as DataImportViewModel
                DataImportViewModel.showProgress(viewModel.status, "Deleting DB")
                Launcher.launch(viewModel.viewModelScope, IoScheduler.shared, DatabaseTask(viewModel, null, 0), 2)
                return Unit
            }

            20 -> {
                val viewModel = receiver as DataImportViewModel
                // The entered count is parsed here. Text that is not an integer shows an error,
                // and no job is launched.
                val count = ((viewModel.status.generateCountText as SnapshotState).value as String).toIntOrNull()
                // toIntOrNull returns null for "", " 5", "abc" and values outside the Int range
                // such as "99999999999". For example, "12" becomes 12 and launches
                // GenerateDataTask with 12, while "abc" only sets the error.
                if (count == null) {
                    DataImportViewModel.showError(viewModel.status, "Count must be a whole number")
                } else {
                    Launcher.launch(viewModel.viewModelScope, IoScheduler.shared, GenerateDataTask(viewModel, count, null, null), 2)
                }
                return Unit
            }

            21 -> {
                val viewModel = receiver as DataImportViewModel
                Launcher.launch(viewModel.viewModelScope, IoScheduler.shared, ViewModelJob(viewModel, null, 16), 2)
                return Unit
            }

            22 -> {
                (receiver as DataImportViewModel)
                    .events
                    .post(DataExportPickEvent.INSTANCE)
                return Unit
            }

            23 -> {
                val viewModel = receiver as DataImportViewModel
                val files = viewModel.selectedFiles
                // A null selection shows an error and launches nothing. Otherwise the current file
                // list is captured once and handed to ImportFilesTask.
                if (files == null) {
                    DataImportViewModel.showError(viewModel.status, "No file has been selected ?!")
                } else {
                    Launcher.launch(viewModel.viewModelScope, IoScheduler.shared, ImportFilesTask(viewModel, files, null, 0), 2)
                }
                return Unit
            }

            24 -> {
                (receiver as SleepNoteViewModel)
                    .events
                    .post(SleepNoteNavigationEvent.INSTANCE)
                return Unit
            }

            25 -> {
                val viewModel = receiver as SleepNoteViewModel
                // A note with at least one character is saved on the IO scheduler. An empty note
                // only posts EmptyNoteEvent, so nothing is written.
                if (viewModel.form.noteText().length > 0) {
                    Launcher.launch(viewModel.viewModelScope, IoScheduler.shared, SaveNoteTask(viewModel, null, 2), 2)
                } else {
                    viewModel.events.post(EmptyNoteEvent.INSTANCE)
                }
                return Unit
            }

            26 -> {
                val viewModel = receiver as SleepNoteViewModel
                val recorder = viewModel.recorder
                val form = viewModel.form
                val pending = viewModel.pendingEntry
                // With a pending entry, only its text is replaced and the other fields are copied.
                // Without one, a new entry is built from the session id, form text, selected
                // category and the selected date converted to the database format.
                val entry = if (pending != null) {
                    val text = form.noteText()
                    // Ensures a separating space before the next dictated words.
                    val last = text.lastOrNull()
                    // For example, "slept badly" becomes "slept badly ", "" becomes " ", and text
                    // already ending in a space is kept unchanged.
                    SleepNoteEntry.copyWith(pending, if (last == null || last != ' ') text + " " else text, null, 0, 30)
                } else {
                    val text = form.noteText()
                    val sessionId = viewModel.sessionId
                    val date = form.selectedDate()
                    val dbDate = viewModel.formatters.dateFormatter.toDbDate(date)
                    val category = form.selectedCategory()
                    SleepNoteEntry(sessionId, text, category, 8, dbDate)
                }
                // The entry is stored before the recording branch runs, so it is kept whether
                // recording stops, starts or waits for permission.
                viewModel.pendingEntry = entry
                // An active recording is marked false and stopped. Otherwise RECORD_AUDIO is
                // checked: if it is missing, a permission request event is posted and the recorder
                // is not started; if it is granted, recording starts.
                if ((form.recording as SnapshotState).value as Boolean) {
                    (form.recording as SnapshotState).value = false
                    recorder.stop()
                } else if (!viewModel.permissionChecker.isGranted("android.permission.RECORD_AUDIO")) {
                    viewModel.events.post(RequestRecordPermissionEvent.INSTANCE)
                } else {
                    recorder.start()
                }
                return Unit
            }

            27 -> {
                (receiver as SleepNoteViewModel)
                    .events
                    .post(ShowDatePickerEvent.INSTANCE)
                return Unit
            }

            28 -> {
                val form = (receiver as SleepNoteViewModel).form
                // Converts the form's selected date to milliseconds and writes the result into the
                // form's selectedDateMillis state.
                val millis = CommonFunctions.dateToMillis(form.selectedDate())
                (form.selectedDateMillis as SnapshotState).value = millis
                return Unit
            }

            else -> {
                // Any kind not matched above reaches here. It reads the Boolean from uiState's
                // snapshot state d, negates it and writes it back, so each call flips the value:
                // true becomes false, and false becomes true.
                val state = (receiver as SettingsViewModel).uiState
                val toggled = !((state.d as SnapshotState).value as Boolean)
                (state.d as SnapshotState).value = toggled
                return Unit
            }
        }
    }
}
