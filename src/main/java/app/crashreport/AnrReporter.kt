/*
 * Looks for a not-responding error entry that belongs to this app's uid, captures the main
 * thread's stack as a JSON array string, and saves it through InstrumentData. lastReportedTrace
 * remembers the last saved string, so repeated scans of one stuck stack save it only once.
 */
package app.crashreport

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.appsflyer.internal.o_2
import fensatix.FensaTix
import org.json.JSONArray
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

internal object AnrReporter {
    var lastReportedTrace = ""
    val appUid = Process.myUid()
    val reportQueue: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    val checkTask = o_2(19)

    fun checkForAnr(activityManager: ActivityManager) {
        if (FensaTix.isCrashing(AnrReporter::class.java)) {
            return
        }
        try {
            // processesInErrorState may be null when no process is in error, and the safe call
            // then skips the loop.
            activityManager.processesInErrorState?.forEach { p ->
                if (p.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING && p.uid == appUid) {
                    val mainThread = Looper.getMainLooper().thread
                    val rawTrace = mainThread.stackTrace

                    val jsonTrace =
                        JSONArray().apply { rawTrace.forEach { elem -> put(elem.toString()) } }

                    val jsonString = jsonTrace.toString()

                    // A trace is saved only if it differs from the last one and
                    // InstrumentUtility.isSDKRelatedThread accepts the main thread.
                    if (jsonString != lastReportedTrace && InstrumentUtility.isSDKRelatedThread(
                            mainThread
                        )
                    ) {
                        lastReportedTrace = jsonString

                        // Report ANR
                        InstrumentData.Builder.build(
                            p.shortMsg, jsonString
                        ).save()
                    }
                }
            }
        } catch (e: Throwable) {
            // Any throwable is handed to FensaTix instead of escaping to the caller.
            FensaTix.handleThrowable(e, AnrReporter::class.java)
        }
    }
}
