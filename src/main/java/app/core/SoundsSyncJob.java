/*
 * A suspend lambda that runs in a CoroutineScope and launches three tasks for one
 * SoundscapeScreenState, in a fixed order. The first task gets onComplete and job, the second the
 * SoundCategoryController, and the third onFailure, onComplete, the controller and the enabled
 * flag. All three share owner.
 */
package app.core;

import app.alarm4.SuspendTask;
import app.background.CoroutineTask;
import kotlinx.coroutines.CoroutineScope;
import app.concurrency.CoroutineLauncher;
import app.dorbenor.jobs.MultiStepSuspendTask;

import com.dorbenor.app.ui.sounds.SoundCategoryController;


import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SoundsSyncJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set in create; invokeSuspend casts it back, so it must be a CoroutineScope.
     */
    public Object scope;
    public final SoundscapeScreenState owner;
    public final boolean enabled;
    public final Function1 onComplete;
    public final Function2 onFailure;
    /**
     * The constructor casts its second Function2 argument to SuspendLambda, so any other kind of
     * Function2 fails there.
     */
    public final SuspendLambda job;
    public final SoundCategoryController settings;

    public SoundsSyncJob(SoundscapeScreenState soundscapeScreenState, Function1 function1, Function2 function2, SoundCategoryController soundCategoryController, Function2 function22, boolean z, kotlin.coroutines.Continuation continuation2) {
        // Arity 2 matches Function2: a scope and a continuation.
        super(2, continuation2);
        this.owner = soundscapeScreenState;
        this.onComplete = function1;
        this.job = (SuspendLambda) function2;
        this.settings = soundCategoryController;
        this.onFailure = function22;
        this.enabled = z;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        // Makes a new copy with the same captured values for the given continuation, so each run
        // has its own scope slot.
        SoundsSyncJob soundsSyncJob = new SoundsSyncJob(this.owner, this.onComplete, (Function2) this.job, this.settings, this.onFailure, this.enabled, continuation2);
        soundsSyncJob.scope = obj;
        return soundsSyncJob;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each call creates a new instance and runs it at once with Unit as the starting result;
        // obj must be a CoroutineScope.
        return ((SoundsSyncJob) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineScope scope = (CoroutineScope) this.scope;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine starts with a failure result, before any task is launched.
        ResultKt.throwOnFailure(obj);
        // A throw from one launch leaves the later ones unstarted.
        CoroutineLauncher.launch(scope, null, new MultiStepSuspendTask(this.owner, this.onComplete, (Function2) this.job, null), 3);
        CoroutineLauncher.launch(scope, null, new CoroutineTask(this.owner, this.settings, null, 26), 3);
        Function2 function2 = this.onFailure;
        Function1 function1 = this.onComplete;
        // The value of the last launch becomes this lambda's result.
        return CoroutineLauncher.launch(scope, null, new SuspendTask(this.owner, function2, function1, this.settings, this.enabled, null), 3);
    }
}
