package app.core

import android.content.Intent
import androidx.core.content.FileProvider
import la.ChartUtils
import com.dorbenor.app.R
import app.sleep2.SleepCsvExporter
import app.database.SleepSession
import app.datetime.DateFormats
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import app.logging.AppLogger
import app.sleep.async.SleepSessionRepo

class SessionCsvSharer(
    private val sleepSessionRepository: SleepSessionRepo,
    private val csvExporter: SleepCsvExporter
) {
    /**
     * Retrieves a session and exports its data as a CSV file for sharing.
     */
    suspend fun exportSession(sessionId: Long) {
        // When no session has this id, nothing is written or shared.
        val session = sleepSessionRepository.queryPendingSession(sessionId)
        if (session != null) {
            shareSessionCsv(session)
        }
    }

    /**
     * Provides a reusable helper to generate and share session data as a CSV.
     */
    private suspend fun shareSessionCsv(session: SleepSession) {
        // The file name is built from the session's referenceDate in the compact date format, so
        // two exports of the same date share one name.
        val csvData = csvExporter.exportCsv(session)
        val filename = "data_export_${
            ChartUtils.dateTimeOf(Double.NaN, session.referenceDate).format(DateFormats.formatCompact)
        }.csv"

        // Use the context from SleepCsvExporter
        val context = csvExporter.context

        // The export goes to the app's internal files directory and replaces any earlier file of
        // that name. writeChars stores each character as two bytes, high byte first. On any write
        // failure this yields null and sharing is skipped.
        val filesDir: File? = try {
            File(context.filesDir, filename).also { file ->
                DataOutputStream(FileOutputStream(file)).use { outputStream ->
                    outputStream.writeChars(csvData)
                }
            }
        } catch (e: Exception) {
            AppLogger.logger.error("Failed to output csv file: $e", e)
            null // Return null to indicate failure
        }

        if (filesDir != null) {
            // Use the context to get the app's package name
            val uriForFile = arrayOf(
                FileProvider.getUriForFile(
                    context,
                    context.applicationInfo.packageName + ".fileprovider",
                    filesDir
                )
            )

            // A one-element list is sent through SEND_MULTIPLE; the message/rfc822 type offers
            // email-capable apps.
            val emailIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
            emailIntent.type = "message/rfc822"
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "CSV Data export")
            emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayListOf(*uriForFile))

            // Start the intent to open the email app. If it fails, log the error.
            try {
                val chooserIntent = Intent.createChooser(emailIntent, context.getString(R.string.send_debug_file))
                // NEW_TASK is needed because this context may not be an Activity.
                chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(chooserIntent)
            } catch (e: Exception) {
                AppLogger.logger.error("No application available to handle ACTION_SEND_MULTIPLE intent", e)
            }
        }
    }
}
