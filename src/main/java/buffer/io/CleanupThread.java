package buffer.io;

import java.util.concurrent.locks.ReentrantLock;

import queue.SegmentQueue;
import kotlin.Unit;

/**
 * Background worker that repeatedly takes the next session off the shared queue while holding the
 * session lock and expires it. The thread stops once the queue hands back the idle marker.
 */
public final class CleanupThread extends Thread {
    public CleanupThread(String name) {
        super(name);
    }

    @Override
    public void run() {
        // The outer loop restarts the inner one after an interrupt, so interruption alone never
        // ends this thread.
        while (true) {
            try {
                while (true) {

                    // Take the next session while holding the lock.
                    ReentrantLock sessionLock = SleepSession.lock;
                    ReentrantLock e = SleepSession.lock;
                    e.lock();
                    SleepSession segment;
                    try {
                        segment = SegmentQueue.awaitNext();
                        // This is an identity comparison: only the exact idle marker object ends
                        // the thread. The marker is cleared while the lock is held.
                        if (segment == SleepSession.idle) {
                            // We hit the end of our life. Let this thread die!
                            SleepSession.idle = null;
                            return;
                        }
                        Unit unit = Unit.INSTANCE;
                    } finally {
                        sessionLock.unlock();
                    }

                    // Expire the session, if we actually took one.
                    if (segment != null) {
                        // Expiry runs after the lock is released, so other threads can use the
                        // queue in the meantime.
                        segment.expire();
                    }
                }
            } catch (InterruptedException ignored) {
                // Interrupted while waiting; keep serving the queue.
            }
        }
    }
}
