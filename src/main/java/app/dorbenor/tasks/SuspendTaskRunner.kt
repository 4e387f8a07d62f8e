/*
 * Runs one of many small suspendable jobs from a single coroutine body, with caseIndex choosing
 * which one. A caller builds an instance with a target and a kind. invoke then makes a fresh copy
 * through create and starts invokeSuspend on that copy, so each run keeps its own label. Each
 * branch reads its receiver from target and sets label just before every call that may suspend. On
 * resume it rethrows any failure held in result and carries on after that call. The kinds range
 * from timed waits and UI refreshes to collecting flows into view models and starting alarm
 * playback.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "UNUSED_VARIABLE", "EXPOSED_SUPER_CLASS")

package app.dorbenor.tasks

import app.alarm2.AlarmHandler
import app.alarm2.AlarmSounds
import android.os.SystemClock
import androidx.compose.foundation.text.selection.j1_2
import androidx.compose.material3.g5_2
import androidx.compose.material3.l6_2
import androidx.compose.ui.input.pointer.k0_2
import androidx.compose.ui.node.q_2
import androidx.lifecycle.viewModelScope
import app.coroutines.CollectorAdapter
import app.coroutines.Dispatcher
import app.coroutines.SuspendAction
import app.coroutines.SuspendTask
import app.settings.SettingsStore
import app.renlefen.BackInvokeAction
import app.callbacks2.CallbackDispatcher
import audio.NightAlarmAudioRepo
import calibration.CalibrationViewModel
import app.insights2.LoadInsightsCardsLambda
import chart.ChartBarEntry
import app.core.BuildChartDataContinuation
import collectors.SessionsCollector
import com.google.protobuf.e1
import com.dorbenor.app.model.database.AppDatabase_Impl
import com.dorbenor.app.stats.StatsPeriod
import com.dorbenor.app.usecase.GenerateRandomDataUseCase
import app.database.SleepNoteStatementAction
import app.pellerex.PelleRexViewModel
import events.DismissEvent
import app.home2.SleepAlarmLoadLambda
import flows.MappedFlow
import history.LogState
import history.SettingsViewModel
import home.MainViewModelLambda
import home.OverlayObserver
import insights.InsightsLifetime
import `is`.f0_2
import journal.LoadAction
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import log.LogViewModel
import app.logs.YearDataWithPosition
import app.coroutines.ActionHandler
import app.coroutines.MigrationLambda
import notes.SleepNoteCreateState
import prefs.UserPreferences
import sessions.SessionProcessing
import settings.GenerationProgressListener
import settings.Logger2Lambda
import app.debug.SessionProgressLambda
import settings.Settings
import sounds.SoundsViewModel
import app.ui.screens.FileStore
import app.main.screen.SwitchedSupplier
import ticker.PeriodicUpdater
import app.alarm.AlarmViewModel
import analytics2.SleepTrackingStatsSuspendLambda
import volume.DeviceVolumeCollector
import volume.DeviceVolumeMonitor
import app.dispatch2.ChartDataCollector
import app.dispatch2.LogYearViewModel
import timber.log.Timber

/**
 * Suspend lambda shared by many call sites: [caseIndex] selects the body that runs,
 * [target] holds the captured receiver and [label] is the resume point.
 */
class SuspendTaskRunner : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Resume point of the running body. Zero means the body has not yet passed any suspending
     * call. A branch stores a nonzero value right before a call that may suspend, so the next
     * invokeSuspend continues after that call. Any value a branch does not expect makes it throw
     * IllegalStateException.
     */
    var label: Int = 0

    /**
     * Fixed for the life of an instance. create passes it on to every copy, so a copy always runs
     * the same branch as the instance it came from.
     */
    val caseIndex: Int

    /**
     * Mutable because create sets it after construction for kind 0. For every other kind it is
     * fixed by a constructor.
     */
    var target: Any? = null

    /**
     * Builds a kind-0 runner with no target. create later sets target to the value passed to it.
     */
    constructor(arity: Int, completion: Continuation<Any?>?) : super(arity, completion) {
        caseIndex = 0
    }

    /**
     * General constructor used for kinds 2 and up. It always passes arity 2 to the superclass,
     * whatever kind is chosen.
     */
    constructor(target: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.target = target
    }

    /**
     * Shortcut for kind 1. The given block becomes target, and the kind-1 branch later invokes it
     * with this runner as its continuation.
     */
    constructor(block: Function1<*, *>, completion: Continuation<Any?>?) : super(2, completion) {
        caseIndex = 1
        target = block
    }

    /**
     * Returns a new runner bound to completion, so one instance can serve as a template for many
     * independent runs. Kind 0 takes value as its target, kind 1 keeps the stored block, and every
     * other kind copies both target and caseIndex.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (caseIndex) {
            0 -> SuspendTaskRunner(2, continuation).also {
                it.target = value
            }
            // The cast fails with ClassCastException if a kind-1 runner was built through the
            // general constructor with a target that is not a Function1.
            1 -> SuspendTaskRunner(target as Function1<*, *>, continuation)
            else -> SuspendTaskRunner(target, continuation, caseIndex)
        }
    }

    /**
     * Never runs the body on this instance; it always works on the copy from create, whose label
     * starts at zero. p2 must be a Continuation, or the cast throws.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val continuation = create(p1, p2 as Continuation<*>) as SuspendTaskRunner
        return when (caseIndex) {
            // Kinds 11 and 13 report COROUTINE_SUSPENDED to the caller whatever the first run
            // returned. Neither body has a normal completion: kind 11 only ever returns suspended,
            // and kind 13 either suspends or throws.
            11, 13 -> {
                continuation.invokeSuspend(Result.success(Unit))
                COROUTINE_SUSPENDED
            }
            else -> continuation.invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Cached once so every branch compares call results against the same marker. A call that
        // returns it has parked this runner and will resume it later.
        val suspended = COROUTINE_SUSPENDED
        when (caseIndex) {
            0 -> {
                if (label != 0) {
                    // The only valid resume point here is 1. Any other nonzero label means
                    // invokeSuspend was entered without a proper start.
                    if (label != 1) throw IllegalStateException(
                        "call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    // With no channel set, the branch skips the call and goes straight to clearing
                    // the reference. The cleanup therefore runs whether or not a channel exists.
                    val channel = DataManagementEventHandler.resultChannel
                    if (channel != null) {
                        label = 1
                        if (channel.g(true, this) == suspended) return suspended
                    }
                }
                // Runs both after an immediate return from g and after a resume. Clearing comes
                // before nulling so the old reference is emptied while it is still reachable.
                DataManagementEventHandler.reference?.clear()
                DataManagementEventHandler.reference = null
                return Unit
            }
            1 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException(
                        "call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    // label must be set before the block runs, because the block may resume this
                    // runner before it returns.
                    label = 1
                    // The block receives this runner as its continuation. Its result is used only
                    // to decide whether to suspend.
                    if ((target as Function1<Any?, Any?>).invoke(this) == suspended) return suspended
                }
                return Unit
            }
            2 -> {
                // Read before the label check because both the first run and the resume path need
                // it. On resume it is non-null, since label 1 is only set when entry is non-null.
                val entry = target as ChartBarEntry?
                if (label != 0) {
                    if (label != 1) throw IllegalStateException(
                        "call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                    // Resume path: the call with 300L has finished, so the refresh that was
                    // deferred behind it runs now.
                    ChartBarEntry.refresh(entry)
                } else {
                    result.throwOnFailure()
                    // A null entry ends the branch with Unit, with no wait and no refresh.
                    if (entry != null) {
                        label = 1
                        if (f0_2.o(300L, this) == suspended) return suspended
                        // Reached only when the call with 300L returned without suspending. It
                        // does the same refresh as the resume path.
                        ChartBarEntry.refresh(entry)
                    }
                }
                return Unit
            }
            3 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException(
                        "call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    // Kind 3 reaches the value through field e of its target, while kind 4 below
                    // passes its target directly. Both then make the same call with 0f and flag
                    // 14.
                    val animatable = (target as g5_2).e
                    label = 1
                    if (z.b_2.c(animatable, 0f, null, null, this, 14) == suspended) return suspended
                }
                return Unit
            }
            4 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException(
                        "call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val animatable = target as z.b_2
                    label = 1
                    if (z.b_2.c(animatable, 0f, null, null, this, 14) == suspended) return suspended
                }
                return Unit
            }
            5 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException(
                        "call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val action = target as SuspendAction
                    label = 1
                    if (action.invoke(this) == suspended) return suspended
                }
                return Unit
            }
            6 -> {
                // Cast before the label check, although only the first run uses the node.
                val node = target as k0_2
                if (label != 0) {
                    // This branch stores 2 rather than 1 before its call, yet it accepts either
                    // value on resume.
                    if (label != 1 && label != 2) throw IllegalStateException(
                        "call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    // The handler stored in B is called with the node itself plus this runner. The
                    // branch finishes as soon as that call does.
                    val handler = node.B
                    label = 2
                    if (handler.invoke(node, this) == suspended) return suspended
                }
                return Unit
            }
            7 -> {
                // Reads the store first because the check after the wait needs it on both the
                // first run and the resume path.
                val store = target as FileStore
                if (label != 0) {
                    if (label != 1) throw IllegalStateException(
                        "call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    label = 1
                    // The job is only cancelled after the call with 5000L completes. Observers
                    // that register during that time can therefore keep it running.
                    if (f0_2.o(5000L, this) == suspended) return suspended
                }
                // When the c count of observers is zero or less, the job is cancelled and cleared.
                // Otherwise it is left running untouched.
                if ((store.observers as androidx.lifecycle.g_2).c <= 0) {
                    store.job?.cancel(null)
                    store.job = null
                }
                return Unit
            }
            8 -> {
                val viewModel = target as CalibrationViewModel
                val tonePlayer = viewModel.tonePlayer
                // restart and waitDone stand in for the resume point after the when block.
                // Example: playing tone gives label 1, a 250 wait, restart true, then label 2 and
                // a 10 wait. On that last resume waitDone is true, so the branch skips straight to
                // publishing the state.
                var restart = false
                var waitDone = false
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // When g is false on the first run, nothing is stopped. The branch goes
                        // straight to the 10 wait with restart left false.
                        if (tonePlayer.g()) {
                            tonePlayer.stop()
                            // The tone is stopped and belmeniaManager.b runs before the 250 wait,
                            // so both happen ahead of the restart.
                            viewModel.belmeniaManager.b()
                            label = 1
                            if (f0_2.o(250L, this) == suspended) return suspended
                            restart = true
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                        restart = true
                    }
                    2 -> {
                        result.throwOnFailure()
                        waitDone = true
                    }
                    else -> throw IllegalStateException(
                        "call to 'resume' before 'invoke' with coroutine")
                }
                if (!waitDone) {
                    // The calibration is only restarted when the tone player was playing.
                    if (restart) {
                        // Applies the calibration mode first, then cancels any previous
                        // calibration job, so at most one job launched from here is tracked at a
                        // time.
                        CalibrationViewModel.applyCalibrationMode(viewModel)
                        viewModel.calibrationJob?.cancel(null)
                        // The new job is a SuspendTask of kind 23 on the view model's scope. Its
                        // handle replaces the old one so the next pass can cancel it.
                        viewModel.calibrationJob = f0_2.D(
                            viewModel.viewModelScope,
                            null,
                            SuspendTask(viewModel, null, 23),
                            3
                        )
                    }
                    label = 2
                    if (f0_2.o(10L, this) == suspended) return suspended
                }
                // Publishes g as read after the waits, not the value read at the start. A tone
                // that was stopped and restarted is therefore reported as it now stands.
                viewModel.uiState.c.value = tonePlayer.g()
                return Unit
            }
            9 -> {
                val node = target as d0.y_2
                if (label != 0) {
                    if (label != 1) throw IllegalStateException(
                        "call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    // The wait length comes from the node's context through q_2.e and then b. It
                    // is read only on the first run, so later changes to it do not shorten a wait
                    // already in progress.
                    val timeout = (q_2.e(node, r2.u1_2.s) as r2.z2_2).b()
                    label = 1
                    if (f0_2.o(timeout, this) == suspended) return suspended
                }
                // V is optional. When it is null the branch ends after the wait without calling
                // anything.
                node.V?.invoke()
                return Unit
            }
            10 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException(
                        "call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    // The node is passed to y9.a_2.n together with a null argument, and this
                    // runner is the continuation.
                    val node = target as d0.g0_2
                    label = 1
                    if (y9.a_2.n(node, null, this) == suspended) return suspended
                }
                return Unit
            }
            11 -> {
                val node = target as d0.u0_2
                // Says whether the first pass should call J before entering the loop. A resume
                // from label 1 has just finished that call, so it goes straight to the loop.
                var awaitNext = true
                if (label != 0) {
                    if (label == 1) {
                        result.throwOnFailure()
                        awaitNext = false
                    } else {
                        if (label != 2) throw IllegalStateException(
                            "call to 'resume' before 'invoke' with coroutine")
                        result.throwOnFailure()
                        // Resume from label 2 means the call on E's frame finished. So d on the
                        // holder runs here, matching the step after that call inside the loop.
                        val holder = node.E
                        if (holder != null) (holder as d0.f1_2).d()
                    }
                } else {
                    result.throwOnFailure()
                }
                if (awaitNext) {
                    val iterator = node.J
                    if (iterator != null) {
                        label = 1
                        if (iterator.d(this) == suspended) return suspended
                    }
                }

                // Runs until one of the awaits suspends.
                while (true) {
                    // Each pass first handles E when present and then J when present. The loop
                    // leaves only when one of these calls returns the suspend marker.
                    if (node.E != null) {
                        val frameCallback = co.w_2(6)
                        label = 2
                        // label 2 is stored before the call so that a resume runs the holder's d
                        // and then continues with J.
                        if (i1.b_2.s(context).m(i1.v0_2(0, frameCallback), this) == suspended) break
                        val holder = node.E
                        if (holder != null) (holder as d0.f1_2).d()
                    }
                    val iterator = node.J
                    if (iterator != null) {
                        label = 1
                        if (iterator.d(this) == suspended) break
                    }
                }

                // The branch ends only through suspension and never returns Unit, which is why
                // invoke reports it as suspended.
                return suspended
            }
            12 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException(
                        "call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    // The target is called through a with this runner as continuation. The branch
                    // ends with Unit once that call returns.
                    val action = target as d3.d_2
                    label = 1
                    if (action.a(this) == suspended) return suspended
                }
                return Unit
            }
            13 -> {
                val monitor = target as DeviceVolumeMonitor
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) throw IllegalStateException(
                            "call to 'resume' before 'invoke' with coroutine")
                        result.throwOnFailure()
                        // The second collection completing is treated as impossible, so resuming
                        // at label 2 throws KotlinNothingValueException instead of returning.
                        throw KotlinNothingValueException()
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    // Volume is collected first with kind 0 of DeviceVolumeCollector. The
                    // preference collection below starts only if this first collection ever
                    // finishes.
                    val volumeFlow = monitor.volumeSource.a()
                    label = 1
                    if (volumeFlow.c(DeviceVolumeCollector(monitor, 0), this) == suspended) return suspended
                }
                val preferencesFlow = monitor.preferences.d()
                label = 2
                // Collects preferences with kind 1 of the same collector. Both collectors share
                // the monitor passed to them.
                if (preferencesFlow.c(DeviceVolumeCollector(monitor, 1), this) == suspended) return suspended
                throw KotlinNothingValueException()
            }
            14 -> {
                val observer = target as OverlayObserver
                if (label != 0) {
                    if (label != 1) throw IllegalStateException(
                        "call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    // The combined flow joins four sources: the mapped m stream, p.i passed
                    // through ls.d1.l with 100L, o.b(), and the MigrationLambda combiner over the
                    // resolver.
                    val resolver = observer.resolver
                    val source = resolver.m.g()
                    val combined = ls.d1.j(
                        ls.d1.m(MappedFlow(source, 18)),
                        ls.d1.l(resolver.p.i, 100L),
                        resolver.o.b(),
                        MigrationLambda(resolver, null, 1)
                    )
                    val collector = Dispatcher(observer, 4)
                    label = 1
                    // The Dispatcher of kind 4 on the observer receives values through
                    // CollectorAdapter kind 24.
                    val collected = combined.c(CollectorAdapter(collector, 24), this)
                    // Any result other than the suspend marker counts as finished and becomes
                    // Unit. Only a real suspension leaves the branch early.
                    if ((if (collected != suspended) Unit else collected) == suspended) return suspended
                }
                return Unit
            }
            15 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException(
                        "call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val supplier = target as SwitchedSupplier
                    label = 1
                    // Calls refresh with the flag true and this runner as continuation. When it
                    // returns without suspending, the branch finishes at once.
                    if (SwitchedSupplier.refresh(supplier, true, this) == suspended) return suspended
                }
                return Unit
            }
            16 -> {
                val settings = target as Settings
                val generated: Any?
                if (label != 0) {
                    if (label != 1) throw IllegalStateException(
                        "call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                    // On resume, the count produced by generator.b arrives here through result
                    // instead of as a return value.
                    generated = result.getOrNull()
                } else {
                    result.throwOnFailure()
                    // The status text is shown before the request is built, so it is visible for
                    // the whole generation.
                    Settings.showStatus(settings.debugState, "Generating random data...")
                    // The request uses the value 3 and the EveryRecord generation type.
                    // GenerationProgressListener kind 1 receives progress while the generator
                    // runs.
                    val request = Settings.buildRequest(
                        settings,
                        3,
                        GenerateRandomDataUseCase.GenerateType.EveryRecord
                    )
                    val generator = settings.dataGenerator
                    val progressListener = GenerationProgressListener(settings, 1)
                    label = 1
                    generated = generator.b(request, progressListener, this)
                    if (generated == suspended) return suspended
                }
                // The generator's result must be a Number, or the cast throws. It is reduced to
                // Int for both the message and the check below.
                val intValue = (generated as Number).toInt()
                Settings.showResult(settings.debugState, "Done\nSessions:$intValue")
                // The flag g mirrors whether activeJob is still set at the moment generation
                // completes.
                settings.debugState.g.value = (settings.activeJob != null)
                (settings.store as SettingsStore).setHasData(intValue > 0)
                return Unit
            }
            17 -> {
                val state = target as SleepNoteCreateState
                if (label != 0) {
                    if (label != 1) throw IllegalStateException(
                        "call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val note = state.note
                    // A null note skips the save entirely. The dismiss event below is still sent
                    // in that case.
                    if (note != null) {
                        val repository = state.repository
                        label = 1
                        val dao = (repository.b as AppDatabase_Impl).sleepNoteDao()
                        val database = dao.a
                        // Saves through the note DAO's database with kind 1 of
                        // SleepNoteStatementAction, passing false and true as the last two flags.
                        var saved: Any? = rd.t1_2.U(
                            this,
                            SleepNoteStatementAction(dao, note, 1),
                            database, false, true
                        )
                        // Collapses any non-suspend result into Unit. The next line can then only
                        // leave early on a real suspension.
                        if (saved != suspended) saved = Unit
                        if ((if (saved != suspended) Unit else saved) == suspended) return suspended
                    }
                }
                // Sent after a completed save or after no save at all. It is never sent while the
                // save is suspended.
                state.events.k(DismissEvent)
                return Unit
            }
            18 -> {
                val updater = target as PeriodicUpdater
                if (label != 0) {
                    if (label != 1) throw IllegalStateException(
                        "call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                    // On resume the run state is checked before anything else. If it has gone
                    // false during the wait, the branch ends without another callback.
                    if (!updater.runState.a()) return Unit
                } else {
                    result.throwOnFailure()
                }
                // The first run always calls h0 once before any check. Example: when runState
                // turns false during the first wait, h0 has run exactly once.
                do {
                    updater.callback.h0()
                    // intervalMillis is read fresh on each pass, so a change takes effect from the
                    // next wait.
                    val interval = updater.intervalMillis
                    label = 1
                    if (f0_2.o(interval, this) == suspended) return suspended
                } while (updater.runState.a())
                return Unit
            }
            19 -> {
                val handler = target as AlarmHandler
                val loaded: Any?
                if (label != 0) {
                    if (label != 1) throw IllegalStateException(
                        "call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                    // On resume, the alarm loaded by loadAlarm arrives through result.
                    loaded = result.getOrNull()
                } else {
                    result.throwOnFailure()
                    Timber.tag("AlarmHandler")
                    Timber.i("startGentleAwakening")
                    label = 1
                    loaded = AlarmHandler.loadAlarm(handler, this)
                    if (loaded == suspended) return suspended
                }
                // The loaded value must be AlarmSounds, or the cast throws before any audio is
                // touched.
                val alarm = loaded as AlarmSounds
                val sound = alarm.sound
                val audioRepo = handler.audioRepo
                Timber.tag("NightAudioRepo")
                Timber.i("startGentleAwakening:$sound")
                // Calls a on the audio repo before the soundscape is touched.
                audioRepo.a()
                val soundscape = audioRepo.d
                // Both soundscape jobs s and t are cancelled and cleared before the soundscape is
                // restarted with the new l6_2 value.
                soundscape.s?.cancel(null)
                soundscape.s = null
                soundscape.t?.cancel(null)
                soundscape.t = null
                soundscape.a(
                    l6_2(
                        soundscape,
                        false,
                    ), true
                )
                val volumeController = audioRepo.f
                val store = audioRepo.b as SettingsStore
                // The volume comes from the alarmVolume property at properties index 101 and must
                // be a Number. It is applied before playback starts.
                volumeController.c((store.alarmVolume.x(store, SettingsStore.properties[101]) as Number).toInt())
                val alarmAudio = audioRepo.e
                var fadeIn: nu.a_2? = NightAlarmAudioRepo.gentleFadeIn
                // With fade-in turned off, the fallback nu.a_2.c is used in place of gentleFadeIn.
                if (!(alarmAudio.settings as SettingsStore).isFadeInEnabled()) fadeIn = null
                val fadeDuration = fadeIn ?: nu.a_2.c
                // When e reports true for the chosen fade, no fade job is launched, but the sound
                // still plays.
                val isZero = fadeDuration.e()
                Timber.tag("NightAlarmAudioRepo")
                Timber.i("startGentleAwakening:$sound")
                alarmAudio.player.f(sound, Logger2Lambda(4))
                // Any running fade job is cancelled before playback state changes, so an older
                // fade cannot keep acting on the new sound.
                alarmAudio.fadeJob?.cancel(null)
                alarmAudio.fadeJob = null
                if (!isZero) {
                    val launchContext = EmptyCoroutineContext
                    // Logging only happens when ActionHandler.loggingEnabled is set. The message
                    // is built inside a Result, so a failure while building it is logged through
                    // e1.k instead of escaping.
                    if (ActionHandler.loggingEnabled) {
                        Timber.tag("Alarm.FadeIn:StartSoft")
                        val message: Result<String> = try {
                            Result.success("launch coroutine")
                        } catch (error: Throwable) {
                            Result.failure(error)
                        }
                        val error = message.exceptionOrNull()
                        Timber.i(
                            if (error != null) e1.k("Unable to execute msg(), ", error)
                            else message.getOrNull() as String
                        )
                    }
                    // The fade job runs on alarmAudio as its scope with SleepAlarmLoadLambda over
                    // the chosen fade. It is tracked so the next start can cancel it.
                    val fadeJob = f0_2.D(alarmAudio, launchContext, SleepAlarmLoadLambda(null, alarmAudio, fadeDuration), 2)
                    // CallbackDispatcher of kind 3 is attached to run when the fade job completes.
                    fadeJob.invokeOnCompletion(CallbackDispatcher(3))
                    alarmAudio.fadeJob = fadeJob
                }
                val soundId = sound.a
                // Records the sound's id under properties index 42 after playback has started.
                store.lastAlarmSound.G(SettingsStore.properties[42], store, soundId)
                AlarmHandler.applyAlarm(handler, alarm)
                // The alarm is applied first, then the state is updated with false, true and the
                // sound's e value.
                AlarmHandler.updateState(handler, false, true, sound.e)
                return Unit
            }
            20 -> {
                val viewModel = target as SettingsViewModel
                val loaded: Any?
                if (label != 0) {
                    if (label != 1) throw IllegalStateException(
                        "call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                    // On resume, the list loaded through repository.q arrives through result.
                    loaded = result.getOrNull()
                } else {
                    result.throwOnFailure()
                    val repository = viewModel.journalRepository
                    label = 1
                    // Passes LoadAction kind 2 to repository.q.a, with this runner as
                    // continuation.
                    loaded = repository.q.a(LoadAction(repository, null, 2), this)
                    if (loaded == suspended) return suspended
                }
                val list = loaded as List<*>
                val preferences = viewModel.preferences
                // The list is sent together with the saved log position, read from properties
                // index 0, so the screen gets both in one state.
                viewModel.state.k(
                    LogState(
                        list,
                        (preferences.logPosition.t0(preferences, UserPreferences.properties[0]) as Number).toInt()
                    )
                )
                return Unit
            }
            21 -> {
                val viewModel = target as AlarmViewModel
                if (label != 0) {
                    if (label != 1) throw IllegalStateException(
                        "call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    // The old output file is deleted and the start time taken from elapsedRealtime
                    // before any flow is built.
                    val file = viewModel.outputFile()
                    val preferences = viewModel.preferences
                    file.delete()
                    viewModel.startedAt = SystemClock.elapsedRealtime()
                    val port = (viewModel.settings as SettingsStore).getPort()
                    // Example: when getPort returns null, 18188 is used. When it returns 9000,
                    // that value is handed to the combiner.
                    val intValue = port ?: 18188
                    val first = preferences.i(preferences.c)
                    val second = preferences.i(preferences.d)
                    val sessions = viewModel.sessionSource.b()
                    val alarmState = viewModel.alarmSource.e
                    val combiner = SleepTrackingStatsSuspendLambda(viewModel, intValue, null)
                    // The four flows feed SleepTrackingStatsSuspendLambda through ls.s0_2. The
                    // result then goes through ls.d1.l with a 2 second duration.
                    val flows = arrayOf<ls.j_2>(first, second, sessions, alarmState)
                    val combined = ls.s0_2(flows, combiner)
                    var flow: ls.j_2 = ls.d1.l(combined, f0_2.H(2.toDuration(DurationUnit.SECONDS)))
                    val dispatcher = ps.c_2.c
                    // The flow's context is refused when it holds an element under the key a0_2.b.
                    // The error message names the offending context.
                    if (dispatcher.get(`is`.a0_2.b) != null) {
                        val message = "Flow context cannot contain job in it. Had $dispatcher"
                        throw IllegalArgumentException(message.toString())
                    }
                    // An empty context leaves the flow unwrapped. Otherwise the wrapper depends on
                    // whether the flow is already an ms.o_2.
                    if (dispatcher != EmptyCoroutineContext) {
                        flow = if (flow is ms.o_2) {
                            ms.b_2.b(flow, dispatcher, 0, null, 6)
                        } else {
                            ms.f_2(flow, dispatcher, 0, null, 12)
                        }
                    }
                    label = 1
                    // Collection goes into Dispatcher kind 8 on the view model. The branch
                    // completes only if that collection ends.
                    if (flow.c(Dispatcher(viewModel, 8), this) == suspended) return suspended
                }
                return Unit
            }
            // Kind 22, the upgrade-screen bucket report, runs as UpgradeScreenProvider's own lambda.
            23 -> {
                val viewModel = target as PelleRexViewModel
                val entries: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) throw IllegalStateException(
                            "call to 'resume' before 'invoke' with coroutine")
                        result.throwOnFailure()
                        // A resume from label 2 means collection of the entry flow has ended, so
                        // the branch finishes.
                        return Unit
                    }
                    result.throwOnFailure()
                    entries = result.getOrNull()
                } else {
                    result.throwOnFailure()
                    val repository = viewModel.repository
                    val entryId = viewModel.entryId
                    label = 1
                    // Looking up entryId is itself a call that may suspend. It yields the flow
                    // that is collected next.
                    entries = repository.b(entryId, this)
                    if (entries == suspended) return suspended
                }
                // The lookup must yield a flow of type ls.j_2, or the cast throws.
                val flow = entries as ls.j_2
                label = 2
                // The branch does not return Unit until collection into Dispatcher kind 9 ends.
                if (flow.c(Dispatcher(viewModel, 9), this) == suspended) return suspended
                return Unit
            }
            24 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException(
                        "call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val action = target as BackInvokeAction
                    label = 1
                    // Calls run with this runner as continuation. The branch finishes as soon as
                    // that call does.
                    if (action.run(this) == suspended) return suspended
                }
                return Unit
            }
            25 -> {
                val insights = target as InsightsLifetime
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) throw IllegalStateException(
                            "call to 'resume' before 'invoke' with coroutine")
                        result.throwOnFailure()
                        return Unit
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    label = 1
                    // The summary is loaded before the lifetime period. A failure in the summary
                    // step therefore stops the period load from starting.
                    if (InsightsLifetime.loadSummary(insights, this) == suspended) return suspended
                }
                val period = StatsPeriod.Lifetime
                label = 2
                // A resume from label 2 returns at the check above, so Unit is returned only once
                // both loads are done.
                if (InsightsLifetime.loadPeriod(insights, period, this) == suspended) return suspended
                return Unit
            }
            26 -> {
                val cards = target as LoadInsightsCardsLambda
                if (label != 0) {
                    if (label != 1) throw IllegalStateException(
                        "call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    // Builds the snapshots flow from MainViewModelLambda kind 24. It is then
                    // passed through ls.d1.v with SessionProcessing wrapping SessionProgressLambda
                    // kind 25.
                    val snapshots = i1.b_2.A(MainViewModelLambda(cards, 24))
                    val progress = SessionProgressLambda(cards, null, 25)
                    val concurrency = ls.g0_2.a
                    val latest = ls.d1.v(snapshots, SessionProcessing(progress, null))
                    val collector = SessionsCollector(cards, 1)
                    label = 1
                    // Collection goes into SessionsCollector kind 1 on the cards lambda. The
                    // branch finishes only after it ends.
                    if (latest.c(collector, this) == suspended) return suspended
                }
                return Unit
            }
            27 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException(
                        "call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val viewModel = target as LogYearViewModel
                    // The year state's f flow is collected through j1_2 with 10,
                    // ChartDataCollector kind 1 and the view model.
                    val yearFlow = viewModel.yearState.f
                    val chartCollector = ChartDataCollector(viewModel, 1)
                    label = 1
                    val collected = yearFlow.c(j1_2(10, chartCollector, viewModel), this)
                    // Any result other than the suspend marker is treated as done and collapsed
                    // into Unit.
                    if ((if (collected != suspended) Unit else collected) == suspended) return suspended
                }
                return Unit
            }
            28 -> {
                val viewModel = target as SoundsViewModel
                if (label != 0) {
                    if (label != 1) throw IllegalStateException(
                        "call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    // Gets the DAO through a.b on the sound repository. Its a value is the
                    // database passed to Room's createFlow.
                    val dao = viewModel.soundRepository.a.b()
                    // With Room's createFlow, listing Soundscape as the observed table makes the
                    // query run again when that table changes. BuildChartDataContinuation kind 29
                    // supplies the query.
                    val soundscapes = androidx.room.coroutines.createFlow(
                        dao.a, false,
                        arrayOf("Soundscape"),
                        BuildChartDataContinuation(dao, 29)
                    )
                    val collector = Dispatcher(viewModel, 11)
                    label = 1
                    // Collection into Dispatcher kind 11 keeps running for as long as the flow is
                    // active.
                    if (soundscapes.c(collector, this) == suspended) return suspended
                }
                return Unit
            }
            else -> {
                // Handles every caseIndex that no branch above names, including 22 and anything
                // above 28. The target must therefore be a LogViewModel, or the cast throws.
                val viewModel = target as LogViewModel
                val loaded: Any?
                if (label != 0) {
                    if (label != 1) throw IllegalStateException(
                        "call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                    loaded = result.getOrNull()
                } else {
                    result.throwOnFailure()
                    val repository = viewModel.journalRepository
                    label = 1
                    // Loads through repository.j with LoadAction kind 3. Kind 20 uses repository.q
                    // with kind 2 instead.
                    loaded = repository.j.a(LoadAction(repository, null, 3), this)
                    if (loaded == suspended) return suspended
                }
                val list = loaded as List<*>
                val preferences = viewModel.preferences
                // Sends the list together with the saved year position, read from properties index
                // 2. The year screen gets both in one state.
                viewModel.state.k(
                    YearDataWithPosition(
                        list,
                        (preferences.yearPosition.t0(preferences, UserPreferences.properties[2]) as Number).toInt()
                    )
                )
                return Unit
            }
        }
    }
}
