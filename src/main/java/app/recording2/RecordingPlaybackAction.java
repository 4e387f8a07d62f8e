/*
 * Flow collector that turns emitted values into player actions on the main dispatcher. Kind 0
 * takes a Boolean and, when it is false, runs a kind 1 RecordingPlaybackController, which pauses,
 * through withContext; true values do nothing. Any other kind takes a Pair whose first item is a
 * SoundRecording, builds a file Uri for it, and runs a SuspendTask with that Uri and the player.
 * Each emit returns Unit or the suspension marker from withContext.
 */
package app.recording2;

import android.net.Uri;
import kotlinx.coroutines.Dispatchers;
import app.concurrency.CoroutineLauncher;
import app.database.SoundRecording;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.MainCoroutineDispatcher;
import java.io.File;
import app.tasks.SuspendTask;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class RecordingPlaybackAction implements FlowCollector {
    public final int kind;
    public final PlayerController controller;

    public RecordingPlaybackAction(PlayerController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object emit(Object p1, kotlin.coroutines.Continuation continuation) {
        int kind = this.kind;
        PlayerController controller = this.controller;
        switch (kind) {
            case 0: {
                Object obj;
                // Pauses playback once the emitted flag turns false.
                if (!(Boolean) p1) {
                    PlayerHolder player = controller.player;
                    // getClass here throws NullPointerException if player is null, before anything
                    // is dispatched.
                    player.getClass();
                    MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
                    obj = CoroutineLauncher.withContext(dispatcher, new RecordingPlaybackController(player, null, 1), continuation);
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // Any result other than COROUTINE_SUSPENDED is replaced with Unit, so the
                    // caller sees either Unit or the suspension marker.
                    if (obj != suspended) {
                        obj = Unit.INSTANCE;
                    }
                    if (obj != suspended) {
                        obj = Unit.INSTANCE;
                    }
                } else {
                    obj = Unit.INSTANCE;
                }
                return obj;
            }
            default: {
                Pair pair = (Pair) p1;
                SoundRecording recording;
                // A null pair gives a null recording and so a null Uri, which is still passed to
                // SuspendTask.
                if (pair != null) {
                    recording = (SoundRecording) pair.getFirst();
                } else {
                    recording = null;
                }
                // The path is the app files dir, then sound_recordings, then the recording's filename.
                Uri uri = recording != null
                        ? Uri.fromFile(new File(new File(controller.context.getFilesDir(), "sound_recordings"), recording.getFilename()))
                        : null;
                PlayerHolder player = controller.player;
                player.getClass();
                MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
                Object obj = CoroutineLauncher.withContext(dispatcher, new SuspendTask(uri, player, null, 17), continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (obj != suspended) {
                    obj = Unit.INSTANCE;
                }
                if (obj != suspended) {
                    obj = Unit.INSTANCE;
                }
                // Applies the same rule as the checks above: the suspension marker passes through,
                // and anything else yields Unit.
                return obj != suspended ? Unit.INSTANCE : obj;
            }
        }
    }
}
