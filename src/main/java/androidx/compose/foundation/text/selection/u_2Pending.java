// Branches of u_2 whose creators are not built yet; kept out of the build (not-built.txt); move each back when its creator compiles.
// Kind 14: created by app/upgrade/UpgradeScreenActions.kt; its body needs app.speech2.SpeechGoalViewModel (not built).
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
import app.screens.ToneSettingsViewModel;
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
 * One suspend body serves sixteen unrelated tasks, chosen by a. Every case returns Unit unless
 * noted. Indexes 15 and above all run the StartSleepSessionViewModel2 body.
 */
public final class u_2Pending extends SuspendLambda implements Function2 {
    public final int a;
    public final Object b;

    /**
     * Arity 2 matches Function2. The receiver b is cast again in each case, so it must have the
     * type that its index expects.
     */
    public u_2Pending(Object receiver, kotlin.coroutines.Continuation continuation, int switchIndex) {
        super(2, continuation);
        this.a = switchIndex;
        this.b = receiver;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object argument, kotlin.coroutines.Continuation continuation) {
        int index = this.a;
        Object receiver = this.b;
        switch (index) {
            case 14:
                return new u_2Pending((SpeechGoalViewModel) receiver, continuation, 14);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object argument, Object continuation) {
        // The per-case casts only check the argument's type; a value of another type throws
        // ClassCastException before the body runs.
        int switchIndex = this.a;
        return switch (switchIndex) {
        };
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int switchIndex = this.a;
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        boolean shouldRewrite = false;
        switch (switchIndex) {
            case 14:
                ResultKt.throwOnFailure(obj);
                SpeechGoalViewModel speechGoalViewModel = (SpeechGoalViewModel) this.b;
                // Order matters: the goal is saved before the session reset is posted and
                // listening is cancelled.
                speechGoalViewModel.saveDailyGoal();
                speechGoalViewModel.speechSession.post(SpeechReset.INSTANCE);
                CancellableJob listeningJob = speechGoalViewModel.listeningJob;
                if (listeningJob != null) {
                    listeningJob.cancel(null);
                }
                // Cleared even when no job was running, so a later start always sees null.
                speechGoalViewModel.listeningJob = null;
                return unit;
        }
    }
}
