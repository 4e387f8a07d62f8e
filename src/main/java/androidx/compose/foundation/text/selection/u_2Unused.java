// Branches of u_2 for kinds no file creates; kept out of the build (not-built.txt).
// Moved verbatim from u_2.java, with its imports.
package androidx.compose.foundation.text.selection;

import android.content.Context;
import android.content.IntentFilter;

import androidx.compose.material3.ib_2;

import app.audio2.AudioPlayerPool;
import app.billing2.PlayStoreBillingDataSource;
import concurrency.CancellableJob;
import kotlinx.coroutines.CoroutineScope;
import app.concurrency.CoroutineDispatchers;
import app.concurrency.CoroutineLauncher;
import app.logview.BelmeniaConfig;
import device.BatteryMonitor;
import app.color.AppContainer;
import dialogs.PopupDialog;
import effects.EffectState;
import flow.FlowSink;
import app.screen3.LaunchViewModel;
import app.screen3.LogScreen;
import locks.SessionLock;
import app.lambda2.SoundscapeMixerViewModel;
import receivers.BatteryReceiver;
import reflect.DelegatedProperty;
import scheduling.DefaultDispatcher;
import scheduling.SchedulerDispatcher;
import scopes.ClosableScope;
import app.home2.StartSleepSessionViewModel2;
import sinks.DiscardingSink;
import sinks.SinkBuffers;
import app.speech2.SpeechGoalViewModel;
import speech.SpeechReset;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.coroutines.TaskContinuation;
import app.core.ResetWhenPremiumGoneUseCase;
import app.ui.dailywavescape.BelmeniaViewModel;

import java.io.IOException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.IndexedValue;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import app.dorbenor.jobs.ManualTestsController;

/**
 * Runs one of several small coroutine bodies against a single receiver object, chosen by an
 * integer branch index fixed at construction. The coroutine machinery calls invoke, which calls
 * create to make a clone with the same index and receiver and a fresh continuation, then runs
 * invokeSuspend on that clone with Unit. invokeSuspend rethrows any failure carried in its input,
 * casts the receiver to the type for its branch and performs one action, usually returning Unit.
 * No branch suspends, so COROUTINE_SUSPENDED is never returned.
 */
public final class u_2Unused extends SuspendLambda implements Function2 {
    /**
     * Branch index: picks both the receiver's cast type in create and the action in invokeSuspend,
     * so it must match the receiver's real type or the cast throws ClassCastException.
     */
    public final int a;
    /**
     * Receiver the chosen branch acts on; every clone made by create shares this same object.
     */
    public final Object b;

    public u_2Unused(Object receiver, kotlin.coroutines.Continuation continuation, int switchIndex) {
        // Arity 2 matches Function2: the argument plus the continuation.
        super(2, continuation);
        this.a = switchIndex;
        this.b = receiver;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object argument, kotlin.coroutines.Continuation continuation) {
        int index = this.a;
        Object receiver = this.b;
        // The argument is ignored and the clone keeps this.b as its receiver; a mismatched index
        // and receiver fails here, before any action runs.
        switch (index) {
            case 0:
                return new u_2Unused((x_2) receiver, continuation, 0);
            case 1:
                return new u_2Unused((ib_2) receiver, continuation, 1);
            case 2:
                return new u_2Unused((EffectState) receiver, continuation, 2);
            case 3:
                return new u_2Unused((AudioPlayerPool) receiver, continuation, 3);
            case 5:
                return new u_2Unused((ManualTestsController) receiver, continuation, 5);
            case 7:
                return new u_2Unused((SessionLock) receiver, continuation, 7);
            case 8:
                return new u_2Unused((SoundscapeMixerViewModel) receiver, continuation, 8);
            case 9:
                return new u_2Unused((LaunchViewModel) receiver, continuation, 9);
            case 11:
                return new u_2Unused((PopupDialog) receiver, continuation, 11);
            case 12:
                return new u_2Unused((BelmeniaViewModel) receiver, continuation, 12);
            case 13:
                return new u_2Unused((Runnable) receiver, continuation, 13);
            // Any index not listed, such as 4, 6, 10 or 14, falls through and becomes 15, so
            // invokeSuspend later takes its default branch with the receiver cast to
            // StartSleepSessionViewModel2.
            default:
                return new u_2Unused((StartSleepSessionViewModel2) receiver, continuation, 15);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object argument, Object continuation) {
        int switchIndex = this.a;
        // Runs on a fresh clone from create rather than on this instance, and returns the branch's
        // result directly because no branch suspends.
        return switch (switchIndex) {
            case 2 -> ((u_2Unused) create((EffectState) argument, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default -> ((u_2Unused) create(argument, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        };
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int switchIndex = this.a;
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        boolean shouldRewrite = false;
        switch (switchIndex) {
            case 0:
                // Each branch starts by rethrowing the exception held in obj if the previous step
                // failed. This one stores the result of j2_2.g over fields b and c into field f
                // and returns that same value.
                ResultKt.throwOnFailure(obj);
                x_2 selectionState = (x_2) this.b;
                return selectionState.f = j2_2.g(selectionState.b, selectionState.c);
            case 1:
                ResultKt.throwOnFailure(obj);
                ((ib_2) this.b).a();
                return unit;
            case 2:
                ResultKt.throwOnFailure(obj);
                // Returns the receiver itself rather than Unit.
                return (EffectState) this.b;
            case 3:
                ResultKt.throwOnFailure(obj);
                // The boolean from isAnyPlaying, boxed, becomes the lambda's result.
                return ((AudioPlayerPool) this.b).isAnyPlaying();
            case 5:
                // Looks up ResetWhenPremiumGoneUseCase in the app container's scope by its Kotlin
                // class, with null for both other arguments, then executes it.
                ResultKt.throwOnFailure(obj);
                ((ResetWhenPremiumGoneUseCase) AppContainer.get().graph.scope.resolve(Reflection.getOrCreateKotlinClass(ResetWhenPremiumGoneUseCase.class), null, null)).execute();
                return unit;
            case 7:
                ResultKt.throwOnFailure(obj);
                SessionLock sessionLock = (SessionLock) this.b;
                // Holding the monitor makes the state check, trim and rewrite a single step with
                // respect to other code synchronizing on the same SessionLock.
                synchronized (sessionLock) {
                    // Nothing is done before initialization or after close; the early return still
                    // releases the monitor.
                    if (!sessionLock.initialized || sessionLock.closed) {
                        return unit;
                    }
                    try {
                        // lets the catch below compile for a call that does not declare IOException
                        if (false) {
                            throw (IOException) null;
                        }
                        sessionLock.trim();
                    } catch (IOException unused) {
                        // A trim failure is only recorded and does not skip the rewrite check
                        // below.
                        sessionLock.trimFailed = true;
                    }
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        // Rewrites only once 2000 or more operations have built up: a count of
                        // 1999 skips it, 2000 triggers it.
                        if (sessionLock.operationCount >= 2000) {
                            shouldRewrite = true;
                        }
                        if (shouldRewrite) {
                            sessionLock.rewrite();
                        }
                    } catch (IOException unused2) {
                        sessionLock.rewriteFailed = true;
                        // After a failed rewrite the writer is replaced by a buffered sink that
                        // discards its input, so later writes through it are lost instead of
                        // reaching the old writer.
                        sessionLock.writer = SinkBuffers.buffer(new DiscardingSink());
                    }
                }
                return unit;
            case 8:
                ResultKt.throwOnFailure(obj);
                SoundscapeMixerViewModel soundscapeMixerViewModel = (SoundscapeMixerViewModel) this.b;
                DelegatedProperty[] properties = SoundscapeMixerViewModel.delegatedProperties;
                soundscapeMixerViewModel.applySelection(false);
                return unit;
            case 9:
                ResultKt.throwOnFailure(obj);
                LaunchViewModel.navigate((LaunchViewModel) this.b, LogScreen.INSTANCE);
                return unit;
            case 11:
                ResultKt.throwOnFailure(obj);
                ((PopupDialog) this.b).show();
                return unit;
            case 12:
                ResultKt.throwOnFailure(obj);
                BelmeniaViewModel belmeniaViewModel = (BelmeniaViewModel) this.b;
                // The config is read once here, before launching, and passed to the new task as an
                // argument.
                BelmeniaConfig config = belmeniaViewModel.uiStateHolder.currentConfig();
                ClosableScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(belmeniaViewModel);
                SchedulerDispatcher scheduler = CoroutineDispatchers.scheduler;
                // Starts a separate coroutine in the view model's scope on
                // DefaultDispatcher.instance and returns Unit straight away without waiting for it
                // to finish.
                CoroutineLauncher.launch(scope, DefaultDispatcher.instance, new TaskContinuation(belmeniaViewModel, config, null, 23), 2);
                return unit;
            case 13:
                ResultKt.throwOnFailure(obj);
                ((Runnable) this.b).run();
                return unit;
            default:
                // Reached for index 15 and for any other index not listed above.
                ResultKt.throwOnFailure(obj);
                StartSleepSessionViewModel2 startSleepSessionViewModel2 = (StartSleepSessionViewModel2) this.b;
                DelegatedProperty[] properties2 = StartSleepSessionViewModel2.delegatedProperties;
                startSleepSessionViewModel2.startSession();
                return unit;
        }
    }
}
