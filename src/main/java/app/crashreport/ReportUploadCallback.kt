/*
 * Handles an upload response by deleting every report in validReports by id. This happens when the
 * response has no exception and its result's "success" flag is true; otherwise all reports stay
 * stored. Kind 0 does nothing while FensaTix.isCrashing reports ReportUploader, and it hands other
 * throwables to FensaTix. Both kinds swallow a JSONException from reading the flag.
 */
package app.crashreport

import app.parcel.EmptyState
import app.parcel.RenleFenCoroutine
import app.reports.ValidReport
import app.room.RoomTransactions
import fensatix.FensaTix
import org.json.JSONException

/**
 * Kind 0 runs under FensaTix; any other kind runs unguarded.
 */
internal class ReportUploadCallback(val validReports: List<ValidReport>, val kind: Int) :
    EmptyState {
    override fun onCompleted(response: RenleFenCoroutine) {
        when (kind) {
            0 -> {
                val reports = validReports
                // While FensaTix marks the uploader as crashing, no report is deleted and all
                // stay stored.
                if (!FensaTix.isCrashing(ReportUploader::class.java)) {
                    try {
                        try {
                            // A null result compares unequal to true, so nothing is deleted. If
                            // the loop throws partway, the earlier deletions stay in place.
                            if (response.exception == null && response.result?.getBoolean("success") == true) {
                                for (report in reports) {
                                    RoomTransactions.deleteReport(report.reportId)
                                }
                            }
                        } catch (e: JSONException) {
                            // ignore
                        }
                    } catch (e: Throwable) {
                        FensaTix.handleThrowable(e, ReportUploader::class.java)
                    }
                }
            }
            else -> {
                val reports = validReports
                try {
                    // Same check as kind 0, but any throwable other than JSONException reaches the
                    // caller.
                    if (response.exception == null && response.result?.getBoolean("success") == true) {
                        for (report in reports) {
                            RoomTransactions.deleteReport(report.reportId)
                        }
                    }
                } catch (e: JSONException) {
                    // ignore
                }
            }
        }
    }
}
