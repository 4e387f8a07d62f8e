/*
 * Two-argument suspend block that takes a Boolean and either resumes the owner's audio engine with
 * the fixed SessionConfig or pauses it. invoke builds a fresh copy through create, which carries
 * the flag, then runs that copy's body at once. The body never suspends and returns Unit.
 */
package app.playback;

import kotlin.coroutines.Continuation;
import app.audio.AudioController;
import app.audio.SessionConfig;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

public final class PlaybackSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AudioSleepProcessor owner;
    /**
     * Set only in create; an instance built directly by the constructor keeps false.
     */
    public boolean playing;
    public final SessionConfig target;

    public PlaybackSuspendLambda(AudioSleepProcessor audioSleepProcessor, SessionConfig config, Continuation continuation) {
        super(2, continuation);
        this.owner = audioSleepProcessor;
        this.target = config;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PlaybackSuspendLambda lambda = new PlaybackSuspendLambda(this.owner, this.target, continuation);
        // Unboxes the first argument; anything other than a Boolean throws ClassCastException
        // here.
        lambda.playing = ((Boolean) obj).booleanValue();
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PlaybackSuspendLambda) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AudioController audioController = this.owner.getAudioEngine();
        boolean play = this.playing;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failed Result, before any playback call is made.
        ResultKt.throwOnFailure(obj);
        if (play) {
            audioController.resume(this.target);
        } else {
            audioController.pause();
        }
        return Unit.INSTANCE;
    }
}
