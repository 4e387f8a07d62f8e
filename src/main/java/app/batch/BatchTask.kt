/*
 * Chooses its behaviour from the type of `owner` and from `mode`, so one object can serve as a
 * scroll listener, a value supplier, a listener event or a task continuation. `owner`, `batchId`
 * and `mode` are fixed at construction. `batchId` takes a different role in each entry point: a
 * height floor, a stored batch id, a listener value or a token generation. Each entry point casts
 * `owner` to the type it needs, so calling one whose expected type does not match `owner` throws
 * ClassCastException.
 */
package app.batch

import android.database.Cursor
import androidx.compose.ui.node.d2_2
import androidx.core.widget.NestedScrollView
import app.check.Checks
import app.credentials.AuthTokenProvider
import app.dispatch2.LogYearFragment
import app.event.ListenerEvent
import app.identity.TokenResult
import app.lambda.PendingResult
import app.lazy.SyncLazy
import app.mutation.StoredBatch
import app.player.ListenerPayload
import app.player.PlayerListener
import app.scroll.ScrollChangeListener
import app.sleep.week.LogWeekFragment
import app.util.ValueSupplier
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.dorbenor.app.R

class BatchTask : ScrollChangeListener, ValueSupplier, ListenerEvent, Continuation<Any?, Any?> {
    val owner: Any
    val batchId: Int
    val mode: Int

    constructor(owner: Any, batchId: Int, mode: Int) {
        this.owner = owner
        this.batchId = batchId
        this.mode = mode
    }

    /**
     * The new height is a base height minus the scroll offset `y`, clamped so it never drops below
     * `batchId`.
     */
    override fun onScrollChange(nestedScrollView: NestedScrollView, y: Int) {
        // Only mode 3 takes the weekly branch; every other mode value reaches the yearly branch.
        when (this.mode) {
            3 -> {
                val owner = this.owner as LogWeekFragment
                val defaultHeight = this.batchId
                // Height shrinks one pixel per pixel scrolled. For example, a lazy height of 600
                // with y 150 gives 450; `batchId` is the floor.
                val newHeight = ((owner.chartHeightDelegate as SyncLazy<*>).value as Number).toInt() - y
                // Below the floor the height is held at the floor, even after a fast fling.
                owner.getBinding().chart.setChartContainerHeight(newHeight.coerceAtLeast(defaultHeight))
            }
            else -> {
                val owner = this.owner as LogYearFragment
                val minHeight = this.batchId
                // The base here is a fixed dimension resource rather than a lazy value. For
                // example, a base of 400 px with y 500 gives -100, which is raised to `minHeight`.
                val newHeight = owner.getResources().getDimensionPixelOffset(R.dimen.log_yearly_chart_default_height) - y
                owner.getBinding().chart.setChartContainerHeight(newHeight.coerceAtLeast(minHeight))
            }
        }
    }

    override fun get(): Any? {
        val loadBatch = this.owner as com.google.firebase.firestore.local.g_2
        val queue: d2_2 = loadBatch.c
        val query: PendingResult = (queue.b as com.google.firebase.firestore.local.y_2)
            .g0("SELECT SUBSTR(mutations, 1, ?) FROM mutations WHERE uid = ? AND batch_id = ?")
        val batchId = this.batchId
        // Arguments bind in placeholder order: the SUBSTR length, then the uid, then the batch id.
        // The SUBSTR length caps the blob read at its first 1,000,000 bytes, and `queue.e` must be
        // a String or the cast throws.
        query.bindArgs(arrayOf<Any?>(1000000, queue.e as String, batchId))
        val cursor: Cursor = query.runQuery()
        // Stays null when no row matches the uid and batch id.
        var batch: StoredBatch? = null
        try {
            // Only the first row is read.
            if (cursor.moveToFirst()) {
                val decodedMutations = cursor.getBlob(0)
                batch = queue.g(batchId, decodedMutations)
            }
        } finally {
            // The cursor is closed even if decoding throws, and before the existence check runs.
            cursor.close()
        }
        // If this check does not stop execution for a missing row, the `!!` on the next line
        // throws NullPointerException.
        Checks.hardAssert(batch != null, "Attempt to reject nonexistent batch!")
        loadBatch.c.y(batch!!)
        loadBatch.c.t()
        loadBatch.d.z(batchId)
        val batchChanges1 = loadBatch.f
        val changed1 = batch.getKeys()
        // The changes passed to `applyChanges` come from `source`, which must be a `c0_2` or the
        // cast throws. The same keys are looked up again for the return value.
        batchChanges1.applyChanges((batchChanges1.source as com.google.firebase.firestore.local.c0_2).c(changed1))
        return loadBatch.f.lookup(batch.getKeys())
    }

    /**
     * Mode 0 passes only `batchId`; any other mode also requires `owner` to be a ListenerPayload.
     */
    override fun invoke(o: Any?) {
        when (this.mode) {
            0 -> (o as PlayerListener).onValueChanged(this.batchId)
            else -> {
                val owner = this.owner as ListenerPayload
                (o as PlayerListener).onPayloadChanged(owner, this.batchId)
            }
        }
    }

    override fun then(task: Task<Any?>): Any? {
        val owner = this.owner as AuthTokenProvider
        // The counter comparison and any new token request both run under one hold of `owner`'s
        // monitor.
        synchronized(owner) {
            // A result is passed on only if no newer request has begun. For example, with
            // `batchId` 3 and `tokenCounter` 4, the result is stale and a new request is made.
            if (this.batchId == owner.tokenCounter) {
                return if (task.isSuccessful) {
                    Tasks.forResult((task.result as TokenResult).token)
                } else {
                    // A failure is returned as a failed task rather than thrown from `then`.
                    Tasks.forException<Any?>(task.exception!!)
                }
            }
            android.support.v4.media.session.a_2.w("FirebaseAuthCredentialsProvider", "getToken aborted due to token change")
            // The result of a fresh request takes the place of the stale one.
            return owner.requestToken()
        }
    }
}
