/*
 * Runs one of many unrelated deferred actions on whatever thread executes it. The integer kind
 * picks the action, and the branch casts target and payload to the fixed types it expects. A
 * caller must therefore build the runnable with matching objects, or the cast fails at run time.
 * Kinds 2, 3, 4, 10 and 19 are guarded by FensaTix: each returns early when its class is shielded
 * and passes any Throwable to FensaTix.shieldCrash instead of letting it escape. The executor
 * kinds 5, 9, 12 and 14 advance their queue or release a permit in finally, so the next task can
 * proceed even when the current one throws.
 */
package app.dispatch

import android.app.job.JobParameters
import android.content.Context
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import android.view.Surface

import androidx.compose.ui.node.d2_2
import androidx.constraintlayout.compose.u_2

import app.appevents.AppEvent
import app.appevents.EventLogger
import app.appevents.FloatArrayStats
import app.audio.AudioHolder
import app.batch.CounterSnapshot
import app.batch.SizeEvent
import app.batch.StateTransform
import app.billing.PurchaseHistoryHelper
import app.cache.KeyedCache
import app.channels.ChannelElement
import app.channels.ChannelHandler
import app.channels.ChannelNode
import kotlinx.coroutines.CancellableContinuation
import app.control.ControllerHolder
import app.coroutines.UnconfinedDispatcher
import app.dispatch3.LimitedExecutor
import app.dispatch3.MonthCalendarBinding
import app.dispatch3.ThrottledExecutor
import app.dispatch3.TimedRunner
import app.event.CacheWriter
import app.executors.TransportRuntime
import app.executors.TransportTask
import app.helpers.AppHelpers
import app.inject.ProviderHandler
import app.inject.ValueProvider
import app.listeners.CallbackForwarder
import app.mediainfo.SizeUpdate
import app.ondevice.OnDeviceEventLogger
import app.ondevice.OnDeviceEventSender
import app.parcel.SourceItem
import app.playback.AudioCallback
import app.playback.ConnectionHandler
import app.playback.ConnectionPolicy
import app.playback.LocaleConfig
import app.playback.NetworkTypeTracker
import app.playback.StateNotifier
import app.playback.ValueConsumer
import app.providers.DeferredProvider
import app.providers.ProviderSet
import app.receivers.NetworkReceiver
import app.recording.RecordingEntity
import app.render.SurfaceRenderer
import app.reports.ReportQueue
import app.ui.SerialExecutor
import app.util2.EventLogHelper
import app.util2.IndexingTask
import app.util2.TreeIndexer
import app.viewreports.ScanRegistry
import app.viewreports.ViewReporter
import app.views.InvalidatableView

import com.appsflyer.internal.o_2
import com.facebook.FacebookSdk
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.crashlytics.internal.common.n_2
import com.google.firebase.firestore.remote.a_2

import fensatix.FensaTix

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Date
import java.util.Timer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Semaphore

/**
 * A Runnable that performs one of several actions, selected by [kind],
 * using [target] and [payload] as that action's arguments.
 */
class DispatchRunnable(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : Runnable {
    /**
     * A kind outside 0 to 28 falls to the else branch, which treats target as an InvalidatableView
     * and payload as a nullable Bitmap.
     */
    override fun run() {
        when (kind) {
            // Kind 0 passes payload to the consumer without a cast, so a null payload reaches
            // accept unchanged.
            0 -> (target as ValueConsumer).accept(payload)
            // Kind 1 casts payload to a non-null RecordingEntity, so a null payload fails the
            // cast.
            1 -> (target as SleepDatabase).process(payload as RecordingEntity)

            // Kind 2 logs one app event: target is the event name and payload its parameter
            // Bundle.
            2 -> {
                // Once FensaTix has marked this class, the action is skipped entirely rather
                // than retried.
                if (FensaTix.isShielded(EventLogHelper::class.java)) return@run
                try {
                    // A new EventLogger is built on every dispatch from the application context,
                    // with null as its second argument.
                    val logger = EventLogger(FacebookSdk.getApplicationContext(), null)
                    logger.logEvent(payload as Bundle, target as String)
                } catch (e: Throwable) {
                    FensaTix.shieldCrash(e, EventLogHelper::class.java)
                }
            }

            // Kind 3 restarts the indexer's periodic timer, with the indexer as target and the
            // task as payload.
            3 -> {
                if (FensaTix.isShielded(TreeIndexer::class.java)) return@run
                try {
                    val _this = target as TreeIndexer
                    val timerTask = payload as IndexingTask
                    try {
                        val timer = _this.timer
                        if (null != timer) {
                            // The previous timer is cancelled first, so its schedule stops before
                            // the replacement starts.
                            timer.cancel()
                        }

                        // Clearing the stored hash means the next tree from kind 4 is sent,
                        // because that check skips only when both hashes are non-null and equal.
                        _this.lastTreeHash = null
                        val newTimer = Timer()
                        // The task runs at once (zero delay) and then every 1000 ms; with a fixed
                        // rate, each run is timed from its scheduled start, so a delayed run is
                        // followed by quicker catch-up runs.
                        newTimer.scheduleAtFixedRate(timerTask, 0L, 1000L)
                        _this.timer = newTimer
                    } catch (e: Exception) {
                    }
                } catch (e: Throwable) {
                    FensaTix.shieldCrash(e, TreeIndexer::class.java)
                }
            }

            // Kind 4 sends the serialized tree if it changed; the roles are swapped from kind 3,
            // with the tree string as target and the indexer as payload.
            4 -> {
                if (FensaTix.isShielded(TreeIndexer::class.java)) return@run
                try {
                    val _this = payload as TreeIndexer
                    val s: String = target as String
                    var treeHash: String? = null

                    // MD5 of the tree, as lowercase hex
                    try {
                        val metaBytes: ByteArray = s.toByteArray(Charsets.UTF_8)
                        val value: MessageDigest = MessageDigest.getInstance("MD5")

                        value.update(metaBytes)
                        val messageDigest: ByteArray = value.digest()
                        val sb: StringBuilder = StringBuilder()
                        val size: Int = messageDigest.size

                        for (index in 0..<size) {
                            // Each byte becomes two hex digits, high nibble first: for byte -1,
                            // toInt gives -1, and 240 then shr 4 gives 15 ("f"), and 15 gives 15
                            // ("f"). Masking drops the sign extension, and the 16-byte MD5 always
                            // yields 32 characters.
                            sb.append(Integer.toHexString(messageDigest[index].toInt().and(240).shr(4)))
                            sb.append(Integer.toHexString(messageDigest[index].toInt().and(15)))
                        }

                        // If MD5 is unavailable, the catch leaves treeHash null, which makes the
                        // check below send the tree.
                        treeHash = sb.toString()
                    } catch (e: NoSuchAlgorithmException) {
                    }

                    val referenceDate: Date = SourceItem.referenceDate
                    val token: SourceItem? = FloatArrayStats.current()

                    // send only when the hash is unknown or differs from the last one
                    if (!(null != treeHash && treeHash == _this.lastTreeHash)) {
                        TreeIndexer.TAG
                        // The hash travels with the request to sendTree; this branch only reads
                        // lastTreeHash and never writes it, so any update of it happens inside
                        // sendTree.
                        _this.sendTree(AppHelpers.buildTreeRequest(s, token, FacebookSdk.getApplicationId()), treeHash)
                    }
                } catch (e: Throwable) {
                    FensaTix.shieldCrash(e, TreeIndexer::class.java)
                }
            }

            // Kind 5 runs one queued task on behalf of a SerialExecutor.
            5 -> {
                val thisPool = target as SerialExecutor
                val r = payload as Runnable
                thisPool.javaClass
                try {
                    r.run()
                } finally {
                    // scheduleNext sits in finally, so the next queued task is started even if
                    // this one throws; the exception still propagates afterwards.
                    thisPool.scheduleNext()
                }
            }

            // Kind 6 resumes the continuation with Unit through the given dispatcher.
            6 -> (target as CancellableContinuation).resumeOn(payload as UnconfinedDispatcher, Unit)

            7 -> {
                val _this = target as DeferredProvider
                val t = payload as ValueProvider
                // The EMPTY sentinel marks a provider that has no delegate yet; a second provide
                // finds a real delegate and throws.
                if (_this.delegate !== DeferredProvider.EMPTY) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The handler and delegate are swapped under the provider's lock, and the old
                // handler is called only after the lock is released, so handle never runs while
                // holding it.
                val toF: ProviderHandler? = synchronized(_this) {
                    val previous: ProviderHandler? = _this.handler
                    _this.handler = null
                    _this.delegate = t
                    previous
                }

                // A handler must already be registered; if it is null, the !! throws
                // NullPointerException after the delegate has already been set.
                toF!!.handle(t)
            }

            8 -> {
                val _this = target as ProviderSet
                val t = payload as ValueProvider
                synchronized(_this) {
                    // Kind 8: while values is null, the provider waits in pending; once values
                    // exists, get() is called at once and its result is added, both under the same
                    // lock.
                    if (_this.values == null) _this.pending.add(t)
                    else _this.values.add(t.get())
                }
            }

            // Kind 9 works like kind 5 with the roles swapped: the task is the target and the
            // SerialExecutor is the payload.
            9 -> {
                val r = target as Runnable
                val thisPool = payload as SerialExecutor
                try {
                    r.run()
                } finally {
                    thisPool.scheduleNext()
                }
            }

            10 -> {
                if (FensaTix.isShielded(PurchaseHistoryHelper::class.java)) return@run
                try {
                    val _this = target as PurchaseHistoryHelper
                    val queryRunnable = payload as o_2

                    // The items are copied into a new ArrayList, so the query works on a snapshot
                    // taken at dispatch time.
                    _this.runQuery(ArrayList(_this.items), queryRunnable)
                } catch (e: Throwable) {
                    FensaTix.shieldCrash(e, PurchaseHistoryHelper::class.java)
                }
            }

            11 -> {
                // Kind 11 runs the callable and reports its outcome through the
                // TaskCompletionSource.
                val taskCompletionSource = target as TaskCompletionSource<Any?>
                val callable = payload as n_2
                try {
                    callable.call()
                    // The task's result is always null; only success or failure carries
                    // information.
                    taskCompletionSource.setResult(null)
                } catch (e: Exception) {
                    taskCompletionSource.setException(e)
                    // After the failure is stored on the task, it is rethrown wrapped, so the
                    // executing thread sees it too.
                    throw RuntimeException(e)
                }
            }

            12 -> {
                val _this = target as LimitedExecutor
                val r = payload as Runnable

                _this.javaClass
                try {
                    r.run()
                } finally {
                    // This branch only returns the permit; it never acquires one, and the release
                    // happens whether the task succeeds or throws.
                    _this.semaphore.release()
                }
            }

            13 -> {
                val _this = target as TimedRunner
                val t = payload as a_2

                _this.javaClass
                // The time in epoch milliseconds is stored before the run, so lastRunTime marks
                // when the run began, even if t.run throws.
                _this.lastRunTime = Date().time
                t.run()
            }

            // Kind 14 follows the same release-in-finally pattern as kind 12.
            14 -> {
                val _this = target as ThrottledExecutor
                val r = payload as Runnable

                _this.javaClass
                try {
                    r.run()
                } finally {
                    (_this.semaphore as Semaphore).release()
                }
            }

            15 -> {
                // Kind 15 forwards the size update to the holder's controller.
                val _this = target as MonthCalendarBinding
                val service = payload as SizeUpdate

                (_this.holder as ControllerHolder).controller.update(service)
            }

            16 -> {
                val _this = target as CallbackForwarder
                val sizeUpdate = payload as SizeUpdate
                val callback = _this.callback
                LocaleConfig.info
                val player = callback.player
                // The new size is stored on the player before listeners receive event 25, so a
                // listener that reads player.sizeUpdate sees the new value.
                player.sizeUpdate = sizeUpdate
                player.listeners.sendEvent(25, SizeEvent(sizeUpdate))
            }

            17 -> {
                val _this = target as CallbackForwarder
                val counters = payload as CounterSnapshot
                synchronized(counters) {
                }
                val callback = _this.callback
                LocaleConfig.info
                val collector = callback.player.eventCollector
                // Kind 17 builds an event time from the collector's current queue entry and
                // dispatches event 1020 with that time and the counters.
                val eventTime = collector.createEventTime(collector.queue.current as PeriodId)
                collector.dispatchEvent(eventTime, 1020, u_2(eventTime, counters, 10))
            }

            18 -> {
                val _this = target as SurfaceRenderer
                val surfaceTexture = payload as SurfaceTexture

                // The old texture and surface are read before being replaced, so they can be
                // released after the switch.
                val oldSurfaceTexture = _this.surfaceTexture
                val oldSurface = _this.surface

                val newSurface = Surface(surfaceTexture)
                _this.surfaceTexture = surfaceTexture
                _this.surface = newSurface
                // Every callback's player is moved to the new surface before the old one is
                // released, so no player is left on a released surface.
                for (callback in _this.callbacks) {
                    callback.player.setSurface(newSurface)
                }

                // clean up the old stuff
                oldSurfaceTexture?.release()
                oldSurface?.release()
            }

            19 -> {
                if (FensaTix.isShielded(OnDeviceEventLogger::class.java)) return@run
                try {
                    val applicationId = target as String
                    val event = payload as AppEvent
                    OnDeviceEventSender.shared
                    // The single event is wrapped in a one-element list for sendEvents.
                    val appEvents = listOf<AppEvent>(event)
                    // The sender has its own shield: a crash inside it is charged to
                    // OnDeviceEventSender, not to OnDeviceEventLogger.
                    if (!FensaTix.isShielded(OnDeviceEventSender::class.java)) {
                        try {
                            OnDeviceEventSender.shared.sendEvents(
                                RemoteServiceWrapper.EventType.CUSTOM_APP_EVENTS,
                                applicationId,
                                appEvents
                            )
                        } catch (e: Throwable) {
                            FensaTix.shieldCrash(e, OnDeviceEventSender::class.java)
                        }
                    }
                } catch (e: Throwable) {
                    FensaTix.shieldCrash(e, OnDeviceEventLogger::class.java)
                }
            }

            20 -> {
                val _this = target as JobInfoSchedulerService
                val params = payload as JobParameters

                JobInfoSchedulerService.a
                // jobFinished is called with false for needsReschedule, so the scheduler does not
                // retry this job.
                _this.jobFinished(params, false)
            }

            21 -> {
                // Kind 21 writes the list through the cache's writer under the cache's key, which
                // may be null.
                val _this = target as KeyedCache
                val list = payload as List<*>
                (_this.writer as CacheWriter).write(_this.key as String?, list)
            }

            22 -> {
                val _this = target as ChannelNode
                val s = payload as ChannelElement
                (_this as ChannelHandler).onValue(s, Unit)
            }

            23 -> {
                val queriedEvent = target as String
                val buttonText = payload as String

                ScanRegistry.trackedEvents
                // Kind 23 reports the event name and button text with an empty float array.
                ViewReporter.report(queriedEvent, buttonText, floatArrayOf())
            }

            24 -> {
                val context = target as Context
                val audioCallback = payload as AudioCallback
                // The AudioManager, possibly null, is stored in the shared holder before
                // onAudioReady, so the callback can read it.
                AudioHolder.audioManager = context.getSystemService("audio") as AudioManager?
                audioCallback.onAudioReady()
            }

            25 -> {
                val _this = target as ReportQueue
                val latch = payload as CountDownLatch
                try {
                    val binding = _this.binding
                    val priority = Priority.HIGHEST
                    // Kind 25 reschedules the binding's task at HIGHEST priority through the
                    // transport runtime's scheduler.
                    val task = (binding.task as TransportTask).withPriority(priority)

                    TransportRuntime.getInstance().scheduler.schedule(task, 1)
                } catch (e: Exception) {
                }
                // countDown sits outside the try, so a thread waiting on the latch is released
                // even when scheduling throws.
                latch.countDown()
            }

            26 -> {
                val stats = target as d2_2
                val update = payload as StateTransform
                // Kind 26 writes the transformed value back first, so the StateNotifier built next
                // carries the value just stored.
                stats.f = update.apply(stats.f)
                val validated = stats.f
                val r = StateNotifier(stats, validated, 1)
                val v = stats.c as ConnectionHandler
                // post only while the handler's thread is still running
                if (v.handler.looper.thread.isAlive) v.post(r)
            }

            27 -> {
                val _this = target as NetworkTypeTracker
                val context = payload as Context

                val filter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
                // Kind 27 registers a NetworkReceiver bound to this tracker for the
                // connectivity-change broadcast.
                context.registerReceiver(NetworkReceiver(_this, 6), filter)
            }

            28 -> {
                val netRecReceiver = target as NetworkReceiver

                val context = payload as Context
                val _this = netRecReceiver.tracker as NetworkTypeTracker

                // map the active network to a network type code
                val qual: Int = kotlin.run networkType@{
                    // A missing ConnectivityManager, or a SecurityException when reading the
                    // active network, yields 0; a missing or disconnected network yields 1.
                    val cm = context.getSystemService("connectivity") as ConnectivityManager?
                        ?: return@networkType 0

                    val networkInfo: NetworkInfo? = try {
                        cm.activeNetworkInfo
                    } catch (e: SecurityException) {
                        return@networkType 0
                    }

                    if (null == networkInfo || !networkInfo.isConnected) {
                        return@networkType 1
                    }

                    when (networkInfo.type) {
                        // Types 0, 4 and 5 are classified by subtype: for example, subtype 1 gives
                        // 3, 13 gives 5, 18 gives 2, and any unlisted subtype gives 6.
                        0, 4, 5 -> when (networkInfo.subtype) {
                            1, 2 -> 3
                            3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 17 -> 4
                            13 -> 5
                            18 -> 2
                            // Subtype 20 gives 9 only on API 29 and later; older versions get 0.
                            20 -> if (Build.VERSION.SDK_INT >= 29) 9 else 0
                            else -> 6
                        }
                        // The other types map directly: 1 gives 2, 6 gives 5, 9 gives 7, and any
                        // other type gives 8.
                        1 -> 2
                        6 -> 5
                        9 -> 7
                        else -> 8
                    }
                }

                // On API 31 and later, a result of 5 (for example, type 0 with subtype 13) goes to
                // ConnectionPolicy.resolve instead of being stored; every other result goes
                // straight to updateType.
                if (Build.VERSION.SDK_INT >= 31 && qual == 5) {
                    ConnectionPolicy.resolve(context, _this)
                } else {
                    _this.updateType(qual)
                }
            }

            else -> InvalidatableView.applyBitmap(
                target as InvalidatableView,
                payload as Bitmap?
            )
        }
    }
}
