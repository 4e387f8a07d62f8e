/*
 * Packs many unrelated deferred tasks into one Runnable. The constructor stores an integer tag in
 * a_3 and a payload in b, and run switches on the tag, casts b to the type that branch expects and
 * does that branch's work. Tags 9 and 10 schedule a fresh q0_2 with the same payload and tag, so
 * those jobs repeat on each timer firing. Tag 20 goes through the private helper a, which loads an
 * emoji font, and tag 0 is the delayed pause/stop check that t0_2 builds and s0_2 posts. Any tag
 * outside 0–28 throws the payload.
 */
package androidx.lifecycle

import analytics.AnalyticsCollector
import analytics.EventInvoker
import analytics.TaggedCall
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Trace
import androidx.fragment.app.strictmode.Violation
import androidx.media3.exoplayer.ExoPlaybackException
import appevents.EventFlusher
import audio.AudioManagers
import auth.User
import callback.LoadCallback
import com.appsflyer.AFLogger
import com.appsflyer.internal.connector.purcahse.AFPurchaseConnectorA1v
import com.facebook.appevents.FlushReason
import com.google.firebase.firestore.core.OnlineState
import com.google.firebase.firestore.remote.`Stream$State`
import com.google.firebase.firestore.util.`AsyncQueue$TimerId`
import component.DeferredTask
import component.PendingRunnable
import countdown.CountdownTask
import crash.CrashGuard
import emoji.FontRequestLoader
import io.grpc.internal.l3_2
import io.grpc.internal.r4_2
import java.util.ArrayDeque
import java.util.Locale
import jobs.ScheduledJob
import mapping.FileMapper
import mediautil.EventHandlerQueue
import mediautil.ListenerTask
import mediautil.MediaLog
import mediautil.MediaUtil
import metrics.MetricsTask
import mutation.Batch
import overlay.Overlays
import player.NoisyReceiver
import player.PlayerCore
import player.PlayerMessage
import player.ValueHolder
import prefs.PreferenceQueue
import queue.TaskQueue
import recreate.ActivityRestarter
import recreate.RestartCallbacks
import session.SessionState
import session.SessionTracker
import state.StateJob
import tagged.TaggedRunnable
import tracestate.TraceState
import tracing.TraceSections
import typeface.TypefaceFactory
import work.PendingWork

// Runs one of several tasks, selected by a_3, on the object held in b.
class q0_2 : Runnable {
    /**
     * Picks the branch in run; values 0 through 28 are handled and any other value throws b.
     */
    @JvmField val a_3: Int
    /**
     * Cast by the chosen branch; a payload of the wrong type for the tag fails with
     * ClassCastException only when run executes.
     */
    @JvmField val b: Any?

    // The second argument is not used.
    constructor(tag: Int, unused: Any?, payload: Any?) {
        a_3 = tag
        b = payload
    }

    /**
     * Same as the three-argument form with the payload first; t0_2 uses it to build its delayed
     * check.
     */
    constructor(payload: Any?, tag: Int) {
        a_3 = tag
        b = payload
    }

    // Loads the emoji font and hands the resulting metadata, or the failure, to the registered callback.
    private fun a() {
        val loader = b as FontRequestLoader
        // Returns before any loading when no callback is registered; the check uses the same lock
        // as the delivery below.
        synchronized(loader.lock) {
            if (loader.callback == null) {
                return
            }
        }
        try {
            val fontInfo = loader.fetchFont()
            val resultCode = fontInfo.resultCode
            if (resultCode == 2) {
                synchronized(loader.lock) {}
            }
            // Any nonzero result code, including 2, becomes an exception that the outer catch
            // passes to onFailed.
            if (resultCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
            }
            // Trace sections are balanced on every path: createFromFontInfo is closed in its
            // finally, MetadataRepo.create is closed on success or by its catch before rethrowing,
            // and buildTypeface is closed at the end of the block or by the outer catch.
            val metadata = try {
                TraceState.level
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val context = loader.context
                val fontInfos = arrayOf(fontInfo)
                TypefaceFactory.impl
                TraceSections.begin("TypefaceCompat.createFromFontInfo")
                val typeface = try {
                    TypefaceFactory.impl.createTypeface(context, fontInfos, 0)
                } finally {
                    Trace.endSection()
                }
                val buffer = FileMapper.mapFile(loader.context, fontInfo.uri)
                // A null mapped buffer or a null typeface both end as the same "Unable to open
                // file." failure.
                if (buffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                val repo = try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create")
                    com.google.firebase.messaging.v_2(typeface, com.google.common.reflect.a_2Screens.I(buffer))
                } catch (e: Throwable) {
                    TraceState.level
                    Trace.endSection()
                    throw e
                }
                Trace.endSection()
                repo
            } catch (e: Throwable) {
                TraceState.level
                Trace.endSection()
                throw e
            }
            Trace.endSection()
            // Delivery is skipped if the callback became null meanwhile; cleanUp runs after both
            // success and failure delivery.
            synchronized(loader.lock) {
                loader.callback?.onLoaded(metadata)
            }
            loader.cleanUp()
        } catch (e: Throwable) {
            synchronized(loader.lock) {
                loader.callback?.onFailed(e)
            }
            loader.cleanUp()
        }
    }

    override fun run() {
        when (a_3) {
            // Runs after the resumed count has stayed at zero; ON_PAUSE fires only when b is still
            // 0, and ON_STOP only when nothing is started and the owner is marked paused, so each
            // event is sent at most once per transition.
            0 -> {
                val owner = b as t0_2
                val registry = owner.f
                if (owner.b == 0) {
                    owner.c = true
                    registry.f(`Lifecycle$Event`.ON_PAUSE)
                }
                if (owner.a == 0 && owner.c) {
                    registry.f(`Lifecycle$Event`.ON_STOP)
                    owner.d = true
                }
            }
            1 -> {
                val holder = b as ValueHolder
                (holder.first as Context).unregisterReceiver(holder.second as NoisyReceiver?)
            }
            2 -> {
                val receiver = b as NoisyReceiver
                // Only reacts while the receiver is still marked registered, so a late broadcast
                // after unregistering does nothing.
                if (receiver.state.registered) {
                    receiver.listener.player.updatePlayback(3, false)
                }
            }
            3 -> {
                val player = b as PlayerCore
                val listeners = player.listeners
                val context = player.context
                MediaUtil.tag
                val sessionId = AudioManagers.get(context).generateAudioSessionId()
                listeners.f = sessionId
                val task = ListenerTask(listeners, sessionId, 0)
                val eventQueue = listeners.c as EventHandlerQueue
                // The listener task is dropped, not queued, when the handler's looper thread has
                // already died.
                if (eventQueue.handler.getLooper().thread.isAlive) {
                    eventQueue.post(task)
                }
            }
            4 -> {
                val message = b as PlayerMessage
                try {
                    // markProcessed(true) runs in the finally, so the message counts as processed
                    // even when the handler throws; an ExoPlaybackException is logged and rethrown
                    // wrapped in RuntimeException.
                    synchronized(message) {}
                    try {
                        message.target.handleMessage(message.type, message.payload)
                    } finally {
                        message.markProcessed(true)
                    }
                    return
                } catch (e: ExoPlaybackException) {
                    MediaLog.error("Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
            }
            5 -> {
                val activity = b as Activity
                if (!activity.isFinishing) {
                    val mainHandler = ActivityRestarter.mainHandler
                    val relaunchMethod = ActivityRestarter.relaunchMethod
                    val sdk = Build.VERSION.SDK_INT
                    // From SDK 28 a plain recreate is used; on 26 and 27 the reflective relaunch
                    // method is required, and other older versions need one of the stop methods.
                    if (sdk >= 28) {
                        activity.recreate()
                    } else {
                        if ((sdk != 26 && sdk != 27 || relaunchMethod != null) &&
                            (ActivityRestarter.stopMethod != null || ActivityRestarter.fallbackStopMethod != null)
                        ) {
                            try {
                                // A null token or activity thread falls out of the try to the
                                // plain recreate at the end.
                                val token = ActivityRestarter.tokenField.get(activity)
                                if (token != null) {
                                    val activityThread = ActivityRestarter.mainThreadField.get(activity)
                                    if (activityThread != null) {
                                        val application = activity.application
                                        val callbacks = RestartCallbacks(activity)
                                        // The callbacks are registered before the relaunch, and
                                        // the second runnable is posted in the finally so it is
                                        // queued even if the reflective call throws; such a throw
                                        // is then caught and followed by a plain recreate.
                                        application.registerActivityLifecycleCallbacks(callbacks)
                                        mainHandler.post(TaggedRunnable(1, callbacks, token))
                                        val relaunch = sdk == 26 || sdk == 27
                                        try {
                                            if (relaunch) {
                                                relaunchMethod.invoke(
                                                    activityThread, token, null, null, 0, false, null, null, false, false
                                                )
                                            } else {
                                                activity.recreate()
                                            }
                                        } finally {
                                            mainHandler.post(TaggedRunnable(2, application, callbacks))
                                        }
                                        return
                                    }
                                }
                            } catch (e: Throwable) {
                                // Falls back to a plain recreate below.
                            }
                        }
                        activity.recreate()
                    }
                }
            }
            6 -> {
                val collector = b as AnalyticsCollector
                // The event is sent before the listeners are released, so listeners still receive
                // it.
                collector.sendEvent(collector.currentEventTime(), 1028, EventInvoker(19))
                collector.listeners.release()
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                AFLogger.a(b as (Any?) -> Unit)
            }
            8 -> AFPurchaseConnectorA1v.a(b as AFPurchaseConnectorA1v)
            9 -> {
                val args = arrayOfNulls<Any>(1)
                val job = b as ScheduledJob
                // Runs one backfill pass, logs how many documents were written, then schedules a
                // new q0_2 with tag 9 after c_2.g, making the backfill periodic; if the pass
                // throws, no new run is scheduled.
                val backfiller = job.target as com.google.firebase.firestore.local.c_2
                args[0] = backfiller.b.R(
                    "Backfill Indexes",
                    androidx.constraintlayout.compose.u_2(backfiller, 14)
                ) as Int?
                android.support.v4.media.session.a_2.w("IndexBackfiller", "Documents written: %s", *args)
                val delay = com.google.firebase.firestore.local.c_2.g
                (job.queue as TaskQueue).schedule(`AsyncQueue$TimerId`.INDEX_BACKFILL, delay, q0_2(job, 9))
            }
            10 -> {
                val holder = b as ValueHolder
                val collector = holder.second as com.google.firebase.firestore.local.g_2
                val lruCollector = holder.third as com.google.firebase.firestore.local.l_2
                // Collects garbage, sets active, then reschedules this same holder with tag 10
                // after l_2.d.
                collector.a_3.R("Collect garbage", TaggedCall(4, collector, lruCollector))
                holder.active = true
                val delay = com.google.firebase.firestore.local.l_2.d
                (holder.first as TaskQueue).schedule(`AsyncQueue$TimerId`.GARBAGE_COLLECTION, delay, q0_2(holder, 10))
            }
            11 -> {
                val migrations = b as com.google.firebase.firestore.local.b0_2
                // One-element array so the row callback passed to h can write the flag; the
                // overlay rebuild below runs only when it ends up true.
                val found = arrayOf(false)
                val persistence = migrations.a_3 as com.google.firebase.firestore.local.y_2
                persistence.g0("SELECT migration_name FROM data_migrations")
                    .h(com.google.firebase.firestore.local.p_2(found, 1))
                if (found[0]) {
                    val uids = HashSet<String>()
                    val cursor = persistence.g0("SELECT DISTINCT uid FROM mutation_queues").H()
                    // On a read failure the cursor is closed and any close error is attached as
                    // suppressed; on success it is closed after the loop.
                    try {
                        while (cursor.moveToNext()) {
                            uids.add(cursor.getString(0))
                        }
                    } catch (e: Throwable) {
                        if (cursor != null) {
                            try {
                                cursor.close()
                            } catch (closeError: Throwable) {
                                e.addSuppressed(closeError)
                            }
                        }
                        throw e
                    }
                    cursor.close()
                    val documentCache = persistence.f
                    for (uid in uids) {
                        val user = User(uid)
                        val mutationQueue = persistence.u(user, persistence.t(user))
                        // For each user, gathers the document keys touched by every batch in that
                        // user's mutation queue, so overlays are recalculated only for those
                        // documents.
                        val keys: MutableSet<Any?> = HashSet()
                        val batches = mutationQueue.l() as ArrayList<*>
                        val size = batches.size
                        var i = 0
                        while (i < size) {
                            val batch = batches[i]
                            i++
                            keys.addAll((batch as Batch).keys())
                        }
                        val overlays = persistence.r(user)
                        Overlays(documentCache, mutationQueue, overlays, persistence.t(user))
                            .recalculate(documentCache.c(keys))
                    }
                    // Removes the BUILD_OVERLAYS row once every user has been processed, so it is
                    // not rerun.
                    persistence.f0("DELETE FROM data_migrations WHERE migration_name = ?", "BUILD_OVERLAYS")
                }
            }
            12 -> {
                val args = arrayOfNulls<Any>(1)
                val stream = (b as androidx.compose.foundation.text.selection.l_2).d as com.google.firebase.firestore.remote.c_2
                val simpleName = stream.javaClass.simpleName
                // The identity hash is formatted with %x, so the log line shows it in hexadecimal.
                args[0] = System.identityHashCode(stream)
                android.support.v4.media.session.a_2.w(simpleName, "(%x) Stream is open", *args)
                stream.h = `Stream$State`.Open
                stream.l.a()
                // A health-check timeout is scheduled only when none is already held in a_3, so
                // repeated opens do not stack timers.
                if (stream.a_3 == null) {
                    stream.a_3 = stream.f.schedule(
                        `AsyncQueue$TimerId`.HEALTH_CHECK_TIMEOUT,
                        com.google.firebase.firestore.remote.c_2.p,
                        com.google.firebase.firestore.remote.a_2(stream, 0)
                    )
                }
            }
            13 -> {
                val tracker = b as androidx.compose.ui.node.g1_2
                // Clears the timer handle first, then asserts the state is still UNKNOWN before
                // logging and switching to OFFLINE.
                tracker.d = null
                LoadCallback.checkState(
                    tracker.c as OnlineState? == OnlineState.UNKNOWN,
                    "Timer should be canceled if we transitioned to a different state."
                )
                Locale.ENGLISH
                tracker.b("Backend didn't respond within 10 seconds\n")
                tracker.c(OnlineState.OFFLINE)
            }
            14 -> {
                val preferenceQueue = b as PreferenceQueue
                // Holding the queue's monitor keeps it from changing while it is joined.
                synchronized(preferenceQueue.queue as ArrayDeque<*>) {
                    val editor = (preferenceQueue.preferences as SharedPreferences).edit()
                    val key = preferenceQueue.key as String?
                    val builder = StringBuilder()
                    // Each entry is followed by the separator, so ["a","b"] with "," is stored as
                    // "a,b," including the trailing separator; commit writes it synchronously.
                    for (entry in preferenceQueue.queue as ArrayDeque<*>) {
                        builder.append(entry as String?)
                        builder.append(preferenceQueue.separator as String?)
                    }
                    editor.putString(key, builder.toString()).commit()
                }
            }
            15 -> {
                val pending = b as com.google.firebase.messaging.j0_2
                pending.a.getAction()
                // Completes the pending task with a null result after reading the intent action.
                pending.b.trySetResult(null)
            }
            16 -> {
                val task = b as com.google.firebase.storage.p_2
                try {
                    // a() runs in the finally, so it follows c() even when c() throws.
                    task.c()
                } finally {
                    task.a()
                }
            }
            17 -> {
                val pending = b as PendingRunnable
                val runnable = pending.runnable
                // The runnable is cleared after running, so later runs do nothing; if it throws,
                // it stays set and would run again.
                if (runnable != null) {
                    runnable.run()
                    pending.runnable = null
                }
            }
            18 -> DeferredTask.execute(b as DeferredTask)
            19 -> {
                val tracker = b as SessionTracker
                // Once elapsedMs reaches 300000 the parent session is marked expired and the
                // counter restarts from zero; below that nothing changes.
                if (tracker.elapsedMs >= 300000L) {
                    (tracker.parent.state as SessionState).expired = true
                    tracker.elapsedMs = 0L
                }
            }
            20 -> a()
            21 -> {
                val work = b as PendingWork
                work.perform()
            }
            22 -> StateJob.execute(b as StateJob)
            23 -> {
                val countdown = b as CountdownTask
                // Skipped entirely after cancellation; otherwise each run counts down by one, e.g.
                // remaining 1 becomes 0 and completes, and a further run makes it -1 and records
                // an IllegalStateException instead of completing.
                synchronized(countdown.lock) {
                    if (!countdown.cancelled) {
                        val remaining = countdown.remaining - 1L
                        countdown.remaining = remaining
                        if (remaining <= 0L) {
                            if (remaining < 0L) {
                                val error = IllegalStateException()
                                synchronized(countdown.lock) {
                                    countdown.error = error
                                }
                            } else {
                                countdown.complete()
                            }
                        }
                    }
                }
            }
            24 -> {
                val reason = b as FlushReason
                // Skipped when CrashGuard has disabled EventFlusher; a throw during the flush is
                // reported to CrashGuard instead of propagating.
                if (!CrashGuard.isDisabled(EventFlusher::class.java)) {
                    try {
                        EventFlusher.flush(reason)
                    } catch (e: Throwable) {
                        CrashGuard.report(e, EventFlusher::class.java)
                    }
                }
            }
            25 -> {
                val task = b as MetricsTask
                // Same guard pattern as tag 24, keyed on MetricsTask.
                if (!CrashGuard.isDisabled(MetricsTask::class.java)) {
                    try {
                        task.process()
                    } catch (e: Throwable) {
                        CrashGuard.report(e, MetricsTask::class.java)
                    }
                }
            }
            26 -> {
                val timer = b as io.grpc.internal.k
                val handle = timer.d
                if (handle != null) {
                    val scheduled = handle.runnable as io.grpc.j1_2
                    // Cancels the pending handle only when neither the c nor the b flag of its
                    // runnable is set, then always drops the timer's reference c.
                    if (!scheduled.c && !scheduled.b) {
                        handle.cancel()
                    }
                }
                timer.c = null
            }
            27 -> (b as l3_2).e()
            28 -> {
                val transport = (b as r4_2).b
                transport.e.a(io.grpc.internal.e_2(transport, 11))
            }
            else -> {
                // Any unhandled tag throws the payload, which must be a Violation or the cast
                // itself throws.
                throw b as Violation
            }
        }
    }
}
