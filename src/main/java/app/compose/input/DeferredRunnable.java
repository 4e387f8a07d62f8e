/*
 * A Runnable that holds one target object and one int argument, and runs one of six jobs chosen by
 * kind. These jobs are: passing the int to a consumer, sending an analytics event, releasing a
 * target id, dispatching a surface batch task on the handler's thread, selecting a colour, and
 * forwarding an audio-focus change.
 */
package app.compose.input;

import android.os.Looper;
import android.util.SparseArray;

import androidx.compose.ui.node.d2_2;

import app.analytics.EventAction;
import app.analytics.EventDispatcher;
import app.audio.AudioFocusHolder;
import app.batch.AnchorHolder;
import app.batch.BatchTask;
import app.batch.SurfaceCallback;
import app.batch.TrackInfo;
import app.collections.WrappingIterator;
import app.color.ColorSelector;
import app.dispatch.DispatchRunnable;
import app.resources.StringResources;
import app.stats.FloatArrayStats;
import app.video.SurfaceListener;

import com.google.firebase.firestore.local.h0_2;
import com.google.firebase.firestore.local.t_2;

import java.util.Iterator;
import java.util.function.IntConsumer;

import media.util.Asserts;
import media.util.HandlerWrapper;
import media.util.LocaleConfig;

public final class DeferredRunnable implements Runnable {
    /**
     * The int handed to the chosen job, for example the id to release or the focus-change code.
     */
    public final int argument;

    public final Object target;

    public final int kind;

    /**
     * The argument order is target, argument, kind.
     */
    public DeferredRunnable(Object obj, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.argument = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        boolean z = false;
        int i2 = this.argument;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((IntConsumer) obj).accept(i2);
                return;
            case 1:
                AnchorHolder anchorHolder = (AnchorHolder) obj;
                EventDispatcher eventDispatcher = anchorHolder.eventDispatcher;
                int i3 = ((TrackInfo) anchorHolder.entries[i2].payload).index;
                // Sends event code 1033 with an EventAction(9), stamped with the dispatcher's
                // current event time.
                eventDispatcher.send(eventDispatcher.currentEventTime(), 1033, new EventAction(9));
                return;
            case 2:
                com.google.firebase.firestore.local.g_2 g_2Var = (com.google.firebase.firestore.local.g_2) obj;
                FloatArrayStats floatArrayStats = g_2Var.a_3;
                SparseArray sparseArray = g_2Var.j;
                h0_2 h0_2Var = (h0_2) sparseArray.get(i2);
                if (h0_2Var != null) {
                    z = true;
                }
                // Releasing an id that has no entry in j fails this state check, and the message
                // includes the id.
                StringResources.checkState(z, "Tried to release nonexistent target: %s", i2);
                Iterator iterator = g_2Var.h.t(i2).iterator();
                while (true) {
                    WrappingIterator wrappingIterator = (WrappingIterator) iterator;
                    // Each key returned by h.t(i2) is passed to the reference delegate's b method
                    // before the target entry is removed.
                    if (!((Iterator) wrappingIterator.delegate).hasNext()) {
                        break;
                    }
                    com.google.firebase.firestore.model.h_2 key = (com.google.firebase.firestore.model.h_2) wrappingIterator.next();
                    floatArrayStats.getReferenceDelegate().b(key);
                }
                t_2 z2 = floatArrayStats.getReferenceDelegate();
                h0_2 h0_2Var2 = h0_2Var.b(z2.a());
                z2.a_3.e.e(h0_2Var2);
                // The target is removed from both j and k only after the keys have been handled,
                // so the h0_2 entry can still be reached while the keys are processed.
                sparseArray.remove(i2);
                g_2Var.k.remove(h0_2Var.a);
                return;
            case 3:
                SurfaceCallback surfaceCallback = ((SurfaceListener) obj).callback;
                String str = LocaleConfig.DEFAULT_TAG;
                d2_2 d2_2Var = surfaceCallback.owner.listeners;
                BatchTask batchTask = new BatchTask(i2, 2);
                d2_2Var.getClass();
                // The task may only be dispatched on the looper of the listeners' handler, and the
                // check fails on any other thread.
                if (Looper.myLooper() == ((HandlerWrapper) d2_2Var.c).handler.getLooper()) {
                    z = true;
                }
                Asserts.checkState(z);
                int i4 = d2_2Var.a_3;
                // A counter on the listener set is incremented for every dispatched batch task.
                d2_2Var.a_3 = i4 + 1;
                d2_2Var.z(new DispatchRunnable(26, d2_2Var, batchTask));
                Integer num = (Integer) d2_2Var.e;
                d2_2Var.F(i2);
                return;
            case 4:
                ((ColorSelector) obj).select(i2);
                return;
            default:
                ((AudioFocusHolder) obj).listener.onAudioFocusChange(i2);
                return;
        }
    }

    /**
     * Always sets kind 1, so run sends the analytics event for this AnchorHolder.
     */
    public DeferredRunnable(AnchorHolder anchorHolder, int i, boolean z) {
        this.kind = 1;
        this.target = anchorHolder;
        this.argument = i;
    }
}
