/*
 * Runs one of four coroutine bodies, chosen by the integer kind stored at construction, on the
 * receiver object stored with it. invoke casts its argument by kind, calls create to build a fresh
 * instance with the same kind and receiver, then runs that instance's invokeSuspend with Unit.
 * Kind 4 registers a battery broadcast receiver, kind 6 marks a billing source disconnected, kind
 * 10 sets loading and transition flags on a tone-settings model, and kind 14 saves a daily speech
 * goal and stops listening. For any other kind, both create and invokeSuspend throw
 * IllegalStateException.
 */
package androidx.compose.foundation.text.selection;

import android.content.Context;
import android.content.IntentFilter;

import app.billing2.PlayStoreBillingDataSource;
import app.speech2.SpeechGoalViewModel;
import app.screens.ToneSettingsViewModel;
import speech.SpeechReset;
import device.BatteryMonitor;
import kotlinx.coroutines.flow.FlowCollector;
import receiver.BatteryReceiver;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.IndexedValue;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

public final class u_2 extends lr.i_2 implements Function2 {
    /**
     * Selects the branch in create, invoke and invokeSuspend, and is copied unchanged into each
     * instance create builds.
     */
    public final int a;
    /**
     * The object the chosen body acts on; it is cast to the type that kind expects, so a
     * mismatched object throws ClassCastException.
     */
    public final Object b;

    public u_2(Object receiver, kotlin.coroutines.Continuation continuation, int switchIndex) {
        super(2, continuation);
        this.a = switchIndex;
        this.b = receiver;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object argument, kotlin.coroutines.Continuation continuation) {
        // The new instance keeps only kind and receiver; the argument is not stored, so nothing
        // from it reaches invokeSuspend.
        int index = this.a;
        Object receiver = this.b;
        switch (index) {
            case 4:
                return new u_2((BatteryMonitor) receiver, continuation, 4);
            case 6:
                return new u_2((PlayStoreBillingDataSource) receiver, continuation, 6);
            case 10:
                return new u_2((ToneSettingsViewModel) receiver, continuation, 10);
            case 14:
                return new u_2((SpeechGoalViewModel) receiver, continuation, 14);
            // Kinds other than 4, 6, 10 and 14 have no body and fail here before any work starts.
            default:
                throw new IllegalStateException("u_2 kind " + index);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object argument, Object continuation) {
        // Branches differ only in how the argument is cast: kind 4 expects a FlowCollector, kind 6
        // an IndexedValue and every other kind a CoroutineScope, so a wrong type throws before
        // create runs.
        int switchIndex = this.a;
        return switch (switchIndex) {
            case 0 -> ((u_2) create((CoroutineScope) argument, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 1 -> ((u_2) create((CoroutineScope) argument, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 3 -> ((u_2) create((CoroutineScope) argument, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 4 -> ((u_2) create((FlowCollector) argument, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 5 -> ((u_2) create((CoroutineScope) argument, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 6 -> ((u_2) create((IndexedValue) argument, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 7 -> ((u_2) create((CoroutineScope) argument, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 8 -> ((u_2) create((CoroutineScope) argument, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 9 -> ((u_2) create((CoroutineScope) argument, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 10 -> ((u_2) create((CoroutineScope) argument, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 11 -> ((u_2) create((CoroutineScope) argument, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 12 -> ((u_2) create((CoroutineScope) argument, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 13 -> ((u_2) create((CoroutineScope) argument, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 14 -> ((u_2) create((CoroutineScope) argument, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default -> ((u_2) create((CoroutineScope) argument, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        };
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int switchIndex = this.a;
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        boolean shouldRewrite = false;
        switch (switchIndex) {
            case 4:
                // invoke resumes with Unit, so this does nothing there; a failed Result passed in
                // here would be rethrown.
                ResultKt.throwOnFailure(obj);
                BatteryMonitor batteryMonitor = (BatteryMonitor) this.b;
                // The registered flag is set only after registerReceiver returns, so a registration
                // that throws leaves it false.
                if (batteryMonitor.isRegistered()) {
                    return unit;
                }
                batteryMonitor.close();
                Context context = batteryMonitor.getContext();
                BatteryReceiver receiver = batteryMonitor.getReceiver();
                // The receiver gets only these three broadcasts: power connected, power
                // disconnected and battery changed.
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.intent.action.ACTION_POWER_CONNECTED");
                intentFilter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED");
                intentFilter.addAction("android.intent.action.BATTERY_CHANGED");
                Unit unit2 = Unit.INSTANCE;
                context.registerReceiver(receiver, intentFilter);
                batteryMonitor.setRegistered(true);
                return unit;
            case 6:
                // This body only sets the connected flag to false and does no other work on the
                // billing source.
                ResultKt.throwOnFailure(obj);
                ((PlayStoreBillingDataSource) this.b).setConnected(false);
                return unit;
            case 10:
                ResultKt.throwOnFailure(obj);
                ToneSettingsViewModel toneSettingsViewModel = (ToneSettingsViewModel) this.b;
                // Loading is set before the check runs, so it reads true whichever value the
                // transition flag takes.
                toneSettingsViewModel.isLoading().setValue(Boolean.TRUE);
                // Transitioning is true only when the current screen is in the tone group; a
                // current screen outside the group sets it to false.
                boolean contains = toneSettingsViewModel.getToneGroup().contains(toneSettingsViewModel.getCurrentScreen());
                toneSettingsViewModel.isTransitioning().setValue(Boolean.valueOf(contains));
                return unit;
            case 14:
                ResultKt.throwOnFailure(obj);
                SpeechGoalViewModel speechGoalViewModel = (SpeechGoalViewModel) this.b;
                // The goal is saved first, the reset is posted next, and listening stops last.
                speechGoalViewModel.saveDailyGoal();
                speechGoalViewModel.speechSession.post(SpeechReset.INSTANCE);
                kotlinx.coroutines.Job listeningJob = speechGoalViewModel.listeningJob;
                // The null check lets this body run when no listening job exists, and clearing the
                // field afterwards means a repeat run skips the cancel.
                if (listeningJob != null) {
                    listeningJob.cancel(null);
                }
                speechGoalViewModel.listeningJob = null;
                return unit;
            default:
                throw new IllegalStateException("u_2 kind " + switchIndex);
        }
    }
}
