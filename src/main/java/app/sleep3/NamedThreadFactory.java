/*
 * Thread factory whose naming is chosen by the kind given at construction. Kinds 1 and 2 use fixed
 * names, while kind 0 names each thread after its own toString.
 */
package app.sleep3;

import app.threading.ThreadChecker;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final int kind;

    public NamedThreadFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                Thread thread = new Thread(runnable);
                thread.setName(thread.toString());
                return thread;
            case 1:
                return new Thread(runnable, "TimberDbLogThread");
            case 2:
                return new Thread(runnable, "ExoPlayer:AudioTrackReleaseThread");
            // Any other kind creates DspThread and records it in ThreadChecker.expectedThread,
            // replacing the previous value on every call.
            default:
                Thread thread2 = new Thread(runnable, "DspThread");
                ThreadChecker.expectedThread = thread2;
                return thread2;
        }
    }
}
