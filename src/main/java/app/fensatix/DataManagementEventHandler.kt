/*
 * Bundles several unrelated callbacks behind one class whose constructor-supplied kind picks the
 * behaviour of every interface method: container factories, module lists, record-to-bytes
 * conversion, a bounce easing curve, crash and error report setup, and a task continuation. Each
 * method is a when over kind, so one instance answers all the interfaces, but only the branch
 * matching its kind matters to a given caller. The report paths read files from
 * RoomTransactions.reportDirectory() and turn them into requests or a JSON batch. Those go out
 * either on the SDK executor or through RoomTransactions.uploadReports. Shared state lives in
 * outside singletons and flags such as Registry.instance, ExceptionHandler.installedHandler,
 * ByteStringFactory.started and FensaTix.enabled.
 */
package app.fensatix

import android.view.autofill.AutofillValue
import app.analytics.AnalyticsModule
import app.arrays.ArrayUtils
import app.color2.ApiService
import app.color2.AppEvents
import app.color2.EventFormatter
import app.color2.EventSink
import app.component.Qualified
import app.component.Reporter
import app.config.ParserConfig
import app.container.ComponentContainer
import app.core.ClockSource
import app.crashhandler.ExceptionHandler
import app.crashlog.CrashLogSender
import app.crashreport.AnrReporter
import app.crashreport.ByteStringFactory
import app.easing.PaywallEvent
import app.encoding.RecordEncoding
import app.envelope.Envelope
import app.ext.MapExtensions
import app.extractor.EmptyState
import app.extractor.Module
import app.fallback.FallbackModule
import app.fragment.HolderFragmentManager
import app.holder.ListHolder
import app.instrument.CrashReport
import app.instrument.ReportCallback
import app.instrument.ReportFileFilter
import app.registry.Component
import app.registry.Registry
import app.registry.RegistryHolder
import app.reports.Record
import app.reports.RoomTransactions
import fensatix.FensaTix
import app.shield.FeatureProfileState
import app.timing.TimeOffset
import app.transform.ConfigProvider
import app.ui.HistoryModule
import app.ui.ItemsQuerySource
import app.ui.MailingListSource
import app.ui.ProfileModule
import app.ui.SettingsModule
import app.ui.screens.FileStore
import app.ui.screens.FileStoreTask
import app.util.FeatureAlertEvent
import com.facebook.FacebookSdk
import com.facebook.internal.FeatureManager
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.common.base.Function
import com.google.common.collect.c1_2
import com.google.common.collect.k0_2
import com.google.firebase.datatransport.TransportRegistrar
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * kind is fixed at construction and decides which branch each override takes; a value no branch
 * names falls to that method's else case, so kind 5 gets FallbackModule from createModules and
 * TransportRegistrar.a from invoke.
 */
class DataManagementEventHandler(
    @JvmField val kind: Int,
) : EmptyState, ConfigProvider, Reporter, Function<Any?, Any?>, EventSink, SuccessContinuation<Any?, Any?>, PaywallEvent {
    /**
     * Kind 4 returns a RegistryHolder over every unqualified Component entry plus the process-wide
     * Registry; kinds 25 and 26 and all other kinds defer to TransportRegistrar's c, b and a
     * respectively.
     */
    override fun invoke(container: ComponentContainer): Any? {
        return when (kind) {
            4 -> {
                val set = container.setOf(Qualified.unqualified(Component::class.java))
                // Shared registry, created once under a lock
                val registry: Registry = Registry.instance ?: synchronized(Registry::class.java) {
                    Registry.instance ?: Registry().also { Registry.instance = it }
                }
                RegistryHolder(set, registry)
            }

            25 -> {
                return TransportRegistrar.c(container)
            }
            26 -> {
                return TransportRegistrar.b(container)
            }
            else -> {
                return TransportRegistrar.a(container)
            }
        }
    }

    /**
     * Each matched kind returns a one-element array, and kind 11 is the only case that builds its
     * module's dependencies here.
     */
    override fun createModules(): Array<Module> {
        return when (kind) {
            0 -> arrayOf<Module>(ComposeScreens())
            7 -> arrayOf<Module>(ProfileModule())
            8 -> arrayOf<Module>(SettingsModule())
            9 -> arrayOf<Module>(HistoryModule())
            10 -> arrayOf<Module>(MailingListSource())
            11 -> {
                // ItemsQuerySource gets a zero TimeOffset, a ListHolder over c1_2.e and the
                // default ParserConfig held by HolderFragmentManager.
                val timeOffset = TimeOffset(0L)
                k0_2.b
                val listHolder = ListHolder(c1_2.e)
                val config: ParserConfig = HolderFragmentManager.defaultConfig
                arrayOf<Module>(
                    ItemsQuerySource(
                        1,
                        config,
                        timeOffset,
                        listHolder,
                    ),
                )
            }
            2 -> arrayOf<Module>(AnalyticsModule())
            else -> arrayOf<Module>(FallbackModule())
        }
    }

    /**
     * Both branches cast unchecked, so an input of the wrong type throws ClassCastException rather
     * than returning null.
     */
    override fun apply(input: Any?): Any? {
        return when (kind) {
            3 -> {
                val record = input as Record
                // Kind 3 serializes the Record with the shared encoder and returns its UTF-8
                // bytes; every other kind unwraps an Envelope's payload.
                RecordEncoding.encoder.encode(record).toByteArray(Charset.forName("UTF-8"))
            }
            else -> {
                (input as Envelope).payload
            }
        }
    }

    // Piecewise quadratic bounce curve
    override fun bounce(f1: Float): Float {
        // Only kind 23 shapes the value; other kinds return it unchanged. The four parabolas share
        // one steepness and each reaches 1.0 at its breakpoints, e.g. f1 = 0.36363637 gives 7.5625
        // * 0.1322 ≈ 1.0 from both the first and second piece, and f1 = 0.5 gives (0.5 -
        // 0.54545456)² * 7.5625 + 0.75 ≈ 0.7656.
        return when (kind) {
            23 -> {
                if (f1 < 0.36363637f) {
                    return 7.5625f * f1 * f1
                }
                if (f1 < 0.72727275f) {
                    val child3 = f1 - 0.54545456f
                    return 7.5625f * child3 * child3 + 0.75f
                }
                if (f1 < 0.90909094f) {
                    val child2 = f1 - 0.8181818f
                    return 7.5625f * child2 * child2 + 0.9375f
                }
                val child = f1 - 0.95454544f
                return 7.5625f * child * child + 0.984375f
            }
            else -> f1
        }
    }

    /**
     * Passing false does nothing in any branch.
     */
    override fun enableCrashReporting(enable: Boolean) {
        when (kind) {
            12 -> {
                if (enable) {
                    // Holding ExceptionHandler.lock makes sending pending reports and installing
                    // the handler one step, so concurrent calls cannot install two handlers.
                    val synchronized: Any = ExceptionHandler.lock
                    synchronized(synchronized) {
                        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                            CrashLogSender.sendPendingReports()
                        }
                        // The current default handler is captured before being replaced, and the
                        // null check keeps the first installed ExceptionHandler on repeated calls.
                        if (ExceptionHandler.installedHandler == null) {
                            val uncaughtExceptionHandler: Thread.UncaughtExceptionHandler? =
                                Thread.getDefaultUncaughtExceptionHandler()
                            ExceptionHandler.installedHandler = ExceptionHandler(uncaughtExceptionHandler)
                            Thread.setDefaultUncaughtExceptionHandler(ExceptionHandler.installedHandler)
                        }
                    }
                    // The code below runs only while the FensaTix feature is on; FensaTix.enabled
                    // is still set at the end even when auto-logging or upload is off and nothing
                    // is sent.
                    if (ApiService.isEnabled(FeatureManager.Feature.FensaTix)) {
                        ArrayUtils.enabled = true
                        if (FacebookSdk.getAutoLogAppEventsEnabled() && !AppEvents.isUploadDisabled()) {
                            val dir: File? = RoomTransactions.reportDirectory()
                            // A missing directory and a failed listing both yield an empty array,
                            // which leaves the request list empty and skips the upload.
                            val listFiles: Array<File> = if (dir == null) {
                                arrayOf<File>()
                            } else {
                                dir.listFiles(ReportFileFilter(8)) ?: arrayOf<File>()
                            }
                            val arrayList: ArrayList<ClockSource> = ArrayList<ClockSource>()

                            for (file in listFiles) {
                                val shieldReport: FeatureProfileState =
                                    MapExtensions.loadReport(file)
                                // Invalid reports are skipped, and a JSONException while building
                                // a body drops only that file's request.
                                if (shieldReport.isValid()) {
                                    val child: JSONObject = JSONObject()
                                    try {
                                        child.put("crash_shield", shieldReport.toString())
                                        val string: String =
                                            String.format("%s/instruments", *arrayOf<Any>(FacebookSdk.getApplicationId()))
                                        arrayList.add(
                                            ClockSource.newPostRequest(null, string, child, ReportCallback(
                                                shieldReport,
                                                3
                                            )),
                                        )
                                    } catch (e: JSONException) {
                                    }
                                }
                            }

                            // The batch is checked and run on the SDK executor only when at least
                            // one request was built.
                            if (arrayList.isEmpty() != true) {
                                val fileStore: FileStore = FileStore(arrayList)
                                EventFormatter.checkRequests(fileStore)
                                FileStoreTask(fileStore).executeOnExecutor(FacebookSdk.getExecutor(), *arrayOfNulls(0))
                            }
                        }
                        FensaTix.enabled = true
                    }
                    ApiService.isEnabled(FeatureManager.Feature.ThreadCheck)
                }
            }
            13 -> {
                // Reading the directory needs enable, auto-logging on and uploads not disabled.
                if (enable && FacebookSdk.getAutoLogAppEventsEnabled() && !AppEvents.isUploadDisabled()) {
                    val dir: File? = RoomTransactions.reportDirectory()
                    val listFiles: Array<File> = if (dir == null) {
                        arrayOf<File>()
                    } else {
                        dir.listFiles(ReportFileFilter(0)) ?: arrayOf<File>()
                    }
                    val arrayList: ArrayList<CrashReport> = ArrayList<CrashReport>()
                    for (file in listFiles) {
                        val report: CrashReport = CrashReport()
                        val serial: String = file.getName()
                        report.fileName = serial
                        val child: JSONObject? =
                            RoomTransactions.readReport(serial)
                        if (child != null) {
                            // optLong falls back to 0 and optString to null, so a file whose JSON
                            // lacks error_message is dropped by the check below; when readReport
                            // returns null, neither field is set here.
                            report.timestamp = child.optLong("timestamp", 0L)
                            report.errorMessage = child.optString("error_message", null)
                        }
                        if (report.errorMessage != null && report.timestamp != null) {
                            arrayList.add(report)
                        }
                    }
                    // Sorting happens before the cut, so the FeatureAlertEvent(1) order decides
                    // which reports survive the 1000 limit.
                    arrayList.sortWith(FeatureAlertEvent(1))
                    val jsonArray: JSONArray = JSONArray()
                    // With 1500 kept reports, indices 0 to 999 go into the array and the loop
                    // breaks at 1000.
                    for (i: Int in 0 until arrayList.size) {
                        if (i < 1000) {
                            jsonArray.put(arrayList.get(i))
                        } else {
                            break
                        }
                    }
                    // This call is made even when no reports were kept, with an empty array, and
                    // the callback receives the whole sorted list rather than only the entries
                    // placed in the array.
                    RoomTransactions.uploadReports("error_reports", jsonArray, ReportCallback(arrayList, 0))
                }
            }
            else -> {
                if (enable) {
                    val c2: Class<ByteStringFactory> = ByteStringFactory::class.java
                    // The lock is the same class object as c2, so this branch serializes with any
                    // other code that locks on ByteStringFactory's class.
                    val synchronized: Any = ByteStringFactory::class.java
                    synchronized(synchronized) {
                        if (!FensaTix.isShielded(c2)) {
                            try {
                                // Only the first call starts the ANR check
                                if (false != ByteStringFactory.started.getAndSet(true)) {
                                    // This return leaves enableCrashReporting entirely; because
                                    // the flag is set before the work below, later calls stop here
                                    // even if that work throws.
                                    return
                                }
                                if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                                    ByteStringFactory.processExistingReports()
                                }
                                if (!FensaTix.isShielded(AnrReporter::class.java)) {
                                    try {
                                        // The report queue runs at once and then every 500 ms on
                                        // AnrReporter's executor.
                                        AnrReporter.executor.scheduleAtFixedRate(
                                            AnrReporter.reportQueue,
                                            0L,
                                            500,
                                            TimeUnit.MILLISECONDS,
                                        )
                                    } catch (th: Throwable) {
                                        // A scheduling failure is recorded against AnrReporter,
                                        // while the outer catch records failures from the other
                                        // steps against ByteStringFactory.
                                        FensaTix.shieldCrash(th, AnrReporter::class.java)
                                    }
                                }
                            } catch (th: Throwable) {
                                FensaTix.shieldCrash(th, c2)
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun toAutofillValue(value: Any?): AutofillValue {
            // The unchecked cast throws for null or any non-AutofillValue argument instead of
            // converting it.
            return value as AutofillValue
        }
    }

    /**
     * Every kind returns an already completed task with a null value and ignores result.
     */
    override fun then(result: Any?): Task<Any?> {
        return when (kind) {
            15 -> {
                Tasks.forResult(null)
            }
            16 -> {
                Tasks.forResult(null)
            }
            else -> {
                Tasks.forResult(null)
            }
        }
    }
}
