/*
 * Suspend lambda that runs one ExoPlayer command on the PlayerHolder's player, chosen by kind.
 * Kind 0 releases the player, 1 pauses it, 2 prepares or rewinds as needed and then plays, and any
 * other kind stops and seeks to the start. invoke builds a fresh instance of the same kind through
 * create and runs invokeSuspend with Unit, so each call gets its own continuation. No branch
 * suspends; each rethrows a failed incoming result and otherwise returns Unit.
 */
package app.recording2;

import androidx.media3.exoplayer.ExoPlayer;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

public final class RecordingPlaybackController extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final PlayerHolder player;

    public RecordingPlaybackController(PlayerHolder player, kotlin.coroutines.Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.player = player;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object p1, kotlin.coroutines.Continuation continuation) {
        // Any kind other than 0, 1 or 2 maps to 3, which invokeSuspend handles in its default
        // branch.
        switch (kind) {
            case 0: return new RecordingPlaybackController(player, continuation, 0);
            case 1: return new RecordingPlaybackController(player, continuation, 1);
            case 2: return new RecordingPlaybackController(player, continuation, 2);
            default: return new RecordingPlaybackController(player, continuation, 3);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        CoroutineScope contextProvider = (CoroutineScope) p1;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) p2;
        switch (kind) {
            case 0:
                // The scope argument is passed to create but not stored.
                return ((RecordingPlaybackController) create(contextProvider, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((RecordingPlaybackController) create(contextProvider, continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((RecordingPlaybackController) create(contextProvider, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((RecordingPlaybackController) create(contextProvider, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (kind) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows if the resumed result holds an exception, before the
                // player is touched.
                ResultKt.throwOnFailure(result);
                player.player.release();
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                player.player.pause();
                return Unit.INSTANCE;
            }
            case 2: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                ExoPlayer p = player.player;
                p = player.player;
                // The ExoPlayer states are 1 for STATE_IDLE and 4 for STATE_ENDED. STATE_BUFFERING
                // (2) and STATE_READY (3) go straight to play.
                int playbackState = p.getPlaybackState();
                // Idle players are prepared first, finished ones rewound before playing.
                if (playbackState != 1) {
                    if (playbackState == 4) {
                        // Seeking to 0 lets a finished recording play again from its start.
                        p.seekTo(0L);
                    }
                } else {
                    p.prepare();
                }
                p.play();
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // stop leaves the player idle, and the seek puts it at the start, so a later kind
                // 2 call sees state 1 and prepares again.
                player.player.stop();
                player.player.seekTo(0L);
                return Unit.INSTANCE;
            }
        }
    }
}
