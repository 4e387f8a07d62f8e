/*
 * Gathers unrelated helpers behind one open class whose kind field, set by each constructor,
 * decides how queryFrom resolves a temporal value, while the other interface methods return fixed
 * strings or do nothing. The companion object does most of the work. It logs app events through a
 * queue step, an optional post-install step and an activate-app check, and guards each shared
 * class with FensaTix. Under ActivateState.lock() it reads the flush behaviour and schedules a
 * single daily task, and it reads the install referrer from shared preferences. The snapshot
 * helpers work in pairs: makeWritableSnapshot either reuses a snapshot owned by this thread or
 * makes a new one current, and setWriteObserver later undoes exactly that choice.
 */
package app.events3

import android.content.Context
import androidx.compose.ui.contentcapture.AppEventQueueTask
import appevents.AccessTokenAppId
import appevents.ActivateState
import appevents.AppEvent
import appevents.AppEventsManager
import auth.RefreshTokenInfo
import callbacks.Callback
import com.android.installreferrer.api.InstallReferrerClient
import com.appsflyer.internal.DailyTask
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.appevents.AppEventsLogger
import com.facebook.internal.FeatureManager
import features.FeatureChecker
import features.SdkLog
import handlers.Handler
import io.grpc.okhttp.OkHttpWritableBuffer
import java.io.File
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import listeners.EventListener
import listeners.ReferrerListener
import ondevice.PostInstallSupport
import org.threeten.bp.temporal.TemporalAccessor
import org.threeten.bp.temporal.TemporalQueries
import org.threeten.bp.temporal.TemporalQuery
import pathio.ByteBlock
import pathio.ByteQueue
import pathio.FsPath
import pathparse.PathParser
import referrer.ReferrerCallback
import fensatix.FensaTix
import scrolling.ScrollListener
import snapshots.GlobalSnapshot
import snapshots.ReadonlySnapshot
import snapshots.Snapshot
import snapshots.Snapshots
import snapshots.TransparentSnapshot
import spans.MarkedText
import tasks.CustomEventTask
import threads.ThreadIds
import timevalues.DateValue
import timevalues.ZoneValue

open class AppEventHelper : Callback, ScrollListener, RefreshTokenInfo, CoroutineContext.Key<CoroutineContext.Element>,
    TemporalQuery<Any?>, EventListener, Handler {

    /** Selects which of the shared behaviours this instance provides. */
    @JvmField
    val kind: Int

    constructor(kind: Int, marker: Byte) {
        this.kind = kind
    }

    constructor(size: Int) {
        kind = 1
        val fs = FloatArray(size)
        val fs1 = FloatArray(size)
        val fs2 = FloatArray(size)
    }

    /**
     * Each constructor only fixes kind, and queryFrom reads kind to pick its branch.
     */
    constructor(context: Context) {
        kind = 4
    }

    /**
     * When kind is 18 this converts through DateValue.from. Any other kind, including 5 for
     * DEFAULT, asks for the zone id first and falls back to the offset only when that query gives
     * null.
     */
    override fun queryFrom(temporal: TemporalAccessor): Any? {
        when (kind) {
            18 -> return DateValue.from(temporal)
            else -> {
                val zone = temporal.query(TemporalQueries.zoneId()) as ZoneValue?
                return zone ?: temporal.query(TemporalQueries.offset()) as ZoneValue?
            }
        }
    }

    /**
     * grantType and graphPath return constant strings that satisfy RefreshTokenInfo.
     */
    override fun grantType(): String {
        return "ig_refresh_token"
    }

    override fun graphPath(): String {
        return "refresh_access_token"
    }

    /**
     * The ScrollListener callbacks are deliberately empty, so scroll events have no effect here.
     */
    override fun onScrollLimit(first: Int, second: Int, third: Int, flag: Boolean) {}

    override fun onScrollProgress(first: Int, second: Int, third: Int, fourth: Int) {}

    /**
     * This is a pure type check, so a plain String always gives false.
     */
    fun isMarkedText(sequence: CharSequence): Boolean {
        return sequence is MarkedText
    }

    companion object {

        @JvmField
        var instance: AppEventHelper? = null

        @JvmField
        val DEFAULT: AppEventHelper = AppEventHelper(5, 0.toByte())

        /**
         * isJavaSource compares this suffix ignoring case, so "Main.CLASS" also counts as a class
         * file.
         */
        private const val CLASS_SUFFIX: String = ".class"

        /** Returns false when the last path segment names a compiled class file. */
        @JvmStatic
        fun isJavaSource(path: FsPath): Boolean {
            var name = path.bytes
            // SEPARATOR is tried first, and ALT_SEPARATOR only when no SEPARATOR byte is present.
            var index = ByteBlock.indexOf(name, PathParser.SEPARATOR)
            if (index == -1) {
                index = ByteBlock.indexOf(path.bytes, PathParser.ALT_SEPARATOR)
            }
            if (index != -1) {
                // When a separator is found, the bytes are replaced by a ByteBlock.slice taken
                // after it before the suffix test.
                name = ByteBlock.slice(name, index + 1, 0, 2)
            } else if (path.driveLetter() != null && name.size() == 2) {
                // A two-byte path with a drive letter and no separator becomes empty, so the
                // suffix test fails and the method returns true.
                name = ByteBlock.EMPTY
            }
            return !name.utf8().endsWith(CLASS_SUFFIX, ignoreCase = true)
        }

        @JvmStatic
        fun logAppEvent(appEvent: AppEvent, accessTokenAppId: AccessTokenAppId) {
            val name = appEvent.name
            val isImplicit = appEvent.isImplicit
            if (!FensaTix.isObjectCrashing(AppEventsManager::class.java)) {
                try {
                    // The event is queued before any post-install or activation handling. Every
                    // FensaTix guard skips its step when that class is already marked as
                    // crashing.
                    AppEventsManager.executor.execute(AppEventQueueTask(26, accessTokenAppId, appEvent))
                } catch (e: Throwable) {
                    FensaTix.handleThrowable(e, AppEventsManager::class.java)
                }
            }
            // The post-install step runs only when the feature flag is on and PostInstallSupport
            // reports itself available.
            val b1 = FeatureChecker.isEnabled(FeatureManager.Feature.OnDevicePostInstallEventProcessing)
            var activateLogged = false
            run processing@{
                if (b1 && PostInstallSupport.isAvailable()) {
                    val applicationId = accessTokenAppId.applicationId
                    if (!FensaTix.isObjectCrashing(PostInstallSupport::class.java)) {
                        try {
                            val support = PostInstallSupport.INSTANCE
                            if (!FensaTix.isObjectCrashing(support)) {
                                val allowed: Boolean
                                // Explicit events are always forwarded, and implicit ones only
                                // when listed in allowedEvents. If that lookup throws,
                                // return@processing leaves just this block, and the activation
                                // check below still runs.
                                if (isImplicit) {
                                    allowed = try {
                                        PostInstallSupport.allowedEvents.contains(name)
                                    } catch (e: Throwable) {
                                        FensaTix.handleThrowable(e, support)
                                        return@processing
                                    }
                                } else {
                                    allowed = false
                                }
                                if (!isImplicit || allowed) {
                                    FacebookSdk.getExecutor().execute(CustomEventTask(19, applicationId, appEvent))
                                }
                            }
                        } catch (e: Throwable) {
                            FensaTix.handleThrowable(e, PostInstallSupport::class.java)
                        }
                    }
                }
            }
            // Implicit events skip the activation check entirely.
            if (!isImplicit) {
                if (!FensaTix.isObjectCrashing(ActivateState::class.java)) {
                    try {
                        // activateLogged stays false when ActivateState is flagged or this read
                        // throws, so a later non-activate event then logs the warning.
                        activateLogged = ActivateState.activateAppLogged
                    } catch (e: Throwable) {
                        FensaTix.handleThrowable(e, ActivateState::class.java)
                    }
                }
                if (!activateLogged) {
                    // The first explicit "fb_mobile_activate_app" event sets the flag. Any other
                    // explicit event seen before that only logs a warning and is still queued
                    // above.
                    if (name == "fb_mobile_activate_app") {
                        if (!FensaTix.isObjectCrashing(ActivateState::class.java)) {
                            try {
                                ActivateState.activateAppLogged = true
                            } catch (e: Throwable) {
                                FensaTix.handleThrowable(e, ActivateState::class.java)
                            }
                        }
                    } else {
                        SdkLog.Companion.log(
                            LoggingBehavior.APP_EVENTS, "AppEvents",
                            "Warning: Please call AppEventsLogger.activateApp(...)" + "from the long-lived activity's onResume() method" + "before logging other app events."
                        )
                    }
                }
            }
        }

        @JvmStatic
        fun interpolate(f: Float, fs: FloatArray, fs1: FloatArray): Float {
            val abs = Math.abs(f)
            val signum = Math.signum(f)
            val binarySearch = fs.binarySearch(abs)
            if (binarySearch >= 0) {
                return signum * fs1[binarySearch]
            }
            // For a value not in the table, binarySearch returns -(insertion point) - 1. With
            // fs=[1,2] and abs 1.5 it returns -2, so i=1 and i2=0.
            val i = -binarySearch - 1
            val i2 = i - 1
            // Past the last entry the result extrapolates along the line through the origin. With
            // fs=[1,2], fs1=[10,30] and f=4, this gives 30/2*4 = 60. Using f here keeps the sign
            // without signum.
            if (i2 >= fs.size - 1) {
                val f1 = fs[fs.size - 1]
                val f2 = fs1[fs.size - 1]
                return if (f1 == 0f) 0f else f2 / f1 * f
            }
            // Below the first entry the lower point is (0,0). With fs=[1,2], fs1=[10,30] and
            // f=0.5, t is 0.5 and the result is 5.
            return if (i2 == -1) {
                val f1 = fs[0]
                val f2 = fs1[0]
                val f3 = 0f
                val f4 = 0f
                signum * (f4 + (f2 - f4) * Math.max(0f, Math.min(1f, if (f3 == f1) 0f else (abs - f3) / (f1 - f3))))
            } else {
                // Between two entries, t is clamped to [0,1] and is 0 when the two x values are
                // equal. With fs=[1,2], fs1=[10,30] and f=-1.5, the result is -(10+20*0.5) = -20.
                val f3 = fs[i2]
                val f1 = fs[i]
                val f4 = fs1[i2]
                val f2 = fs1[i]
                signum * (f4 + (f2 - f4) * Math.max(0f, Math.min(1f, if (f3 == f1) 0f else (abs - f3) / (f1 - f3))))
            }
        }

        @JvmStatic
        fun createBuffer(i: Int): OkHttpWritableBuffer {
            // The size is clamped to [4096, 1048576]: 100 becomes 4096, and 2000000 becomes
            // 1048576.
            val min = Math.min(1048576, Math.max(4096, i))
            return OkHttpWritableBuffer(ByteQueue(), min)
        }

        @JvmStatic
        fun stringToPath(s: String): FsPath {
            val buffer = ByteQueue()
            buffer.writeUtf8(s)
            return PathParser.toPath(buffer, false)
        }

        @JvmStatic
        fun fileToPath(file: File): FsPath {
            // File.toString gives the path string, which goes through the same UTF-8 parse as
            // stringToPath.
            val s = file.toString()
            return stringToPath(s)
        }

        @JvmStatic
        fun currentSnapshot(): Snapshot? {
            // Returns null when no snapshot is set. runInSnapshot reads the same slot.
            return Snapshots.threadSnapshot.get() as Snapshot?
        }

        @JvmStatic
        fun getFlushBehavior(): AppEventsLogger.FlushBehavior? {
            var behavior: AppEventsLogger.FlushBehavior? = null
            // Returns AUTO, or null when ActivateState is flagged. The lock is the same one
            // scheduleDailyTask holds.
            synchronized(ActivateState.lock()) {
                val crashing = FensaTix.isObjectCrashing(ActivateState::class.java)
                if (!crashing) {
                    try {
                        behavior = AppEventsLogger.FlushBehavior.AUTO
                    } catch (e: Throwable) {
                        FensaTix.handleThrowable(e, ActivateState::class.java)
                    }
                }
            }
            return behavior
        }

        @JvmStatic
        fun getInstallReferrer(): String? {
            val callback = ReferrerCallback(12)
            val sharedPreferences = FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
            // A connection is started only while "is_referrer_updated" is false. A failure to
            // start is ignored.
            if (!sharedPreferences.getBoolean("is_referrer_updated", false)) {
                val client: InstallReferrerClient = InstallReferrerClient.newBuilder(FacebookSdk.getApplicationContext()).build()
                val listener = ReferrerListener(15, client, callback)
                try {
                    client.startConnection(listener)
                } catch (e: Exception) {
                    // the referrer stays unknown when the connection cannot be started
                }
            }
            // This read comes right after startConnection returns. A value delivered later through
            // the listener is not waited for, so a first call can give null.
            return FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE).getString("install_referrer", null)
        }

        @JvmStatic
        fun scheduleDailyTask() {
            // The check and the executor creation share one lock, so concurrent callers cannot
            // each create an executor.
            synchronized(ActivateState.lock()) {
                if (ActivateState.executor() != null) {
                    return
                }
                val executor = ScheduledThreadPoolExecutor(1)
                if (!FensaTix.isObjectCrashing(ActivateState::class.java)) {
                    try {
                        ActivateState.backgroundExecutor = executor
                    } catch (e: Throwable) {
                        FensaTix.handleThrowable(e, ActivateState::class.java)
                    }
                }
            }
            val task = DailyTask(4)
            // checkNotNull throws IllegalStateException if ActivateState.executor() still returns
            // null.
            val executor = checkNotNull(ActivateState.executor())
            // The task runs at once and then every 86400 seconds, which is 24 hours.
            executor.scheduleAtFixedRate(task, 0, 86400, TimeUnit.SECONDS)
        }

        @JvmStatic
        fun makeWritableSnapshot(f: Snapshot): Snapshot {
            // A TransparentSnapshot or ReadonlySnapshot owned by this thread is reused with its
            // readObserver cleared. The caller must save that observer first so setWriteObserver
            // can restore it.
            if (f is TransparentSnapshot && f.threadId == ThreadIds.currentThreadId()) {
                f.readObserver = null
                return f
            }
            if (f is ReadonlySnapshot && f.threadId == ThreadIds.currentThreadId()) {
                f.readObserver = null
                return f
            }
            // Otherwise a new snapshot is made current. setWriteObserver later restores f and
            // disposes this one.
            val f1 = Snapshots.newSnapshot(f, null, false)
            f1.makeCurrent()
            return f1
        }

        @JvmStatic
        fun runInSnapshot(function: () -> Any?, function1: ((Any?) -> Unit)?): Any? {
            // Without an observer there is nothing to track, so the function runs in whatever
            // snapshot is current.
            if (function1 == null) {
                return function()
            }
            val f = Snapshots.threadSnapshot.get() as Snapshot?
            if (f is TransparentSnapshot && f.threadId == ThreadIds.currentThreadId()) {
                val r = (f as TransparentSnapshot).readObserver
                val s = (f as TransparentSnapshot).writeObserver
                // On a transparent snapshot owned by this thread, function1 is merged into the
                // read observer only for this call. The finally block puts both observers back
                // even if the function throws.
                try {
                    (f as TransparentSnapshot).readObserver = Snapshots.mergeObservers(function1, r, true)
                    (f as TransparentSnapshot).writeObserver = s
                    return function()
                } finally {
                    (f as TransparentSnapshot).readObserver = r
                    (f as TransparentSnapshot).writeObserver = s
                }
            }
            val f1: Snapshot
            // Without a current snapshot, or with the global one, a TransparentSnapshot wraps it.
            // Any other snapshot gets a nested child carrying function1.
            if (f == null || f is GlobalSnapshot) {
                f1 = TransparentSnapshot(if (f is GlobalSnapshot) f else null, function1, null, true, false)
            } else {
                if (function1 == null) return function()
                f1 = f.takeNestedSnapshot(function1)
            }
            val o: Any?
            try {
                // makeCurrent returns the previous snapshot, which is restored before f1 is
                // disposed, so the thread is never left pointing at a disposed snapshot.
                val f3 = f1.makeCurrent()
                try {
                    o = function()
                } finally {
                    Snapshot.restoreCurrent(f3)
                }
            } finally {
                f1.dispose()
            }
            return o
        }

        @JvmStatic
        fun setWriteObserver(f: Snapshot, f1: Snapshot, r: ((Any?) -> Unit)?) {
            // When f1 is the very snapshot makeWritableSnapshot reused, only its read observer is
            // set back to r.
            if (f === f1) {
                if (f is TransparentSnapshot) {
                    (f as TransparentSnapshot).readObserver = r
                    return
                }
                if (f is ReadonlySnapshot) {
                    (f as ReadonlySnapshot).readObserver = r
                    return
                }
                // A reused snapshot of any other type means the two calls were not paired.
                throw IllegalStateException("Non-transparent snapshot was reused: $f".toString())
            }
            // A new snapshot was created, so the previous one becomes current again before the new
            // one is disposed.
            Snapshot.restoreCurrent(f)
            f1.dispose()
        }
    }
}
