/*
 * Runs one of five deferred callbacks from a single Runnable, picking the branch by kind and
 * casting owner and payload to the types that branch expects, so a mismatched kind and owner ends
 * in a ClassCastException when run. The index is a stream tag in kind 1, a lookup code in kind 2,
 * is passed on in kind 3, and is an optional flag in the last branch, where -1 means skip.
 */
package androidx.profileinstaller

import android.content.Intent
import android.content.IntentSender
import java.util.concurrent.CopyOnWriteArraySet

class a_2(val owner: Any?, val index: Int, val kind: Int, val payload: Any?) :
    Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val profileWriteTask = owner as b_2
                profileWriteTask.b.d(index, payload)
                return
            }

            1 -> {
                val holder = owner as androidx.compose.foundation.text.selection.l_2
                val stream = holder.d as com.google.firebase.firestore.remote.c_2
                android.support.v4.media.session.a_2.w(
                    stream.javaClass.simpleName,
                    "(%x) Stream received (%s): %s",
                    *arrayOf<Any?>(System.identityHashCode(stream), index, payload)
                )
                // Index 1 routes the payload to e and any other index to f, after logging the
                // stream's identity hash and the index.
                if (index == 1) stream.e(payload) else stream.f(payload)
                return
            }

            2 -> {
                val activity = owner as d.j_2
                val result = payload as df.c_2
                val b = result.b
                // A missing key makes this branch a no-op; with no callback registered, the value
                // is parked in f and the key is dropped from g_3.
                val key = activity.a.get(index) as String?
                if (key != null) {
                    val name = activity.e.get(key) as g.e_2?
                    if (name?.a == null) {
                        activity.g_3.remove(key)
                        activity.f.put(key, b)
                    } else {
                        val a1 = name.a as g.b_2<Any?>
                        // Removing the key from d before calling means a second delivery for the
                        // same key finds nothing to remove and is dropped.
                        if (activity.d.remove(key)) {
                            a1.a(b)
                        }
                    }
                }
                return
            }

            3 -> {
                val activity = owner as d.j_2
                val e = payload as IntentSender.SendIntentException
                val intent =
                    Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", e)
                activity.a(index, 0, intent)
                return
            }

            else -> {
                val copyOnWriteArraySet = owner as CopyOnWriteArraySet<x5.k>
                val event = payload as x5.i_2
                val it = copyOnWriteArraySet.iterator()

                while (it.hasNext()) {
                    val listenerHolder = it.next()
                    // Holders flagged d are skipped; each other holder gets the flag forwarded
                    // unless it is -1, is marked c, then receives the event.
                    if (!listenerHolder.d) {
                        val flag = index
                        if (flag != -1) {
                            listenerHolder.b.b(flag)
                        }

                        listenerHolder.c = true
                        event.invoke(listenerHolder.a)
                    }
                }
            }
        }
    }
}
