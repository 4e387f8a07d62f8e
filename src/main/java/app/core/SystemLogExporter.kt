/*
 * Gathers the app's stored log entries into a text file and fills a feedback mail intent with
 * device details, for the feedback step that execute hands to MultiActionLambda. writeSystemLog
 * reads every LogEntry from the database, renders each through formatLogEntry and writes the bytes
 * in order to systemlog.txt in the app's files directory. It returns that file, or null after
 * logging any failure. fillFeedbackEmail only sets extras and a flag on an intent the caller
 * supplies; it neither attaches the log nor starts an activity.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.os.Build
import com.dorbenor.app.R
import com.dorbenor.app.model.database.AppDatabase
import app.database.LogEntry
import app.datetime.DateFormats
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import app.logging.AppLogger
import app.coroutines3.MultiActionLambda
import app.settings.SleepSoundSource

class SystemLogExporter(val context: Context,
                        val settings: SleepSoundSource,
                        val appDatabase: AppDatabase,
                        ) {
    /** The settings menu's "send feedback" step: the feedback mail with the system log attached (MultiActionLambda kind 23). */
    suspend fun execute() = MultiActionLambda(this, 23).invoke(null)

    suspend fun writeSystemLog(): File? {
        return try {
            // The name is fixed and FileOutputStream truncates, so each call replaces the log
            // written by the previous one.
            val logFile = File(context.filesDir, "systemlog.txt")
            val logEntryList = appDatabase.logEntryDao().readAllLogEntries()

            val outputStream = DataOutputStream(FileOutputStream(logFile))
            for (logEntry in logEntryList) {
                // Kotlin's toByteArray encodes as UTF-8 by default, so entries are written as
                // plain text bytes.
                val toWrite = formatLogEntry(logEntry).toByteArray()
                outputStream.write(toWrite)
            }
            outputStream.close()

            logFile
        } catch (e: Exception) {
            AppLogger.logger.error("Failed to output system log file: $e", e)
            null
        }
    }

    fun fillFeedbackEmail(intent: Intent) {
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@company.example"))
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.support_dev_theme_title))
        intent.putExtra(Intent.EXTRA_TEXT, with(StringBuilder()) {
            @Suppress("DEPRECATION")
            val stats = context.resources.configuration.locale

            val androidVersion = Build.VERSION.RELEASE
            // Lines within this header end with %n, the platform separator, while the sections
            // appended below are split by CRLF pairs.
            append(String.format("Device: %s%nOS: %s%nVersion: %s%nCountry: %s%n",
                "${Build.MANUFACTURER} ${Build.MODEL}", androidVersion, "2.14.3", stats))
            append("\r\n\r\n")
            append("App instance id: ${settings.appInstanceIdentifier}")
            append("\r\n\r\n")
            append(context.getString(R.string.support_dev_theme_description))
            append("\r\n\r\n")

            toString()
        })
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    companion object {
        fun formatLogEntry(logEntry: LogEntry) = with(StringBuilder()) {
            append(DateFormats.timestampFormat.format(logEntry.timeStamp))
            append(" - ")
            append(logEntry.logText)
            append("\n")
            if (logEntry.throwableText != null) {
                // Each continuation line of the stack text gets a leading tab, so "a\nb" becomes
                // "a\n\tb" and nests under its entry.
                append(logEntry.throwableText.replace("\n", "\n\t"))
                append("\n")
            }

            toString()
        }
    }
}
