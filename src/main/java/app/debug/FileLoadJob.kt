/*
 * Reads a file picked on the debug import screen, off the main thread, and reports progress and
 * outcome through the view model's shared UI state. Mode 0 parses a CSV into sleep sessions kept
 * in parsedSessions for a later import. Any other mode only inspects a backup. Each path ends in
 * showError, which clears the importing flag and sets the message text.
 */
package app.debug

import android.net.Uri
import la.ChartUtils
import app.debug.DataImportViewModel.Companion.showError
import app.debug.DataImportViewModel.Companion.showLoading
import app.sleep2.SleepSessionData
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

internal class FileLoadJob(
    private val viewModel: DataImportViewModel,
    private val uri: Uri,
    private val mode: Int,
) {

    /**
     * Mode 0 parses a CSV, and every other value, not only 1, goes to the backup check.
     */
    fun invokeSuspend() {
        if (mode == 0) {
            loadSelectedFile()
        } else {
            checkFile()
        }
    }

    private fun loadSelectedFile() {
        val ui = viewModel.uiState
        showLoading(ui, "Loading selected file")

        val inputStream: InputStream? = viewModel.contentProvider.context.contentResolver.openInputStream(uri)

        val br: BufferedReader? =
            inputStream?.let { BufferedReader(InputStreamReader(it, Charsets.UTF_8), 8192) }

        val sleepSessions: ArrayList<SleepSessionData>

        // A null stream skips the parse and falls through to the elvis at the end, which shows the
        // open failure.
        br?.let { reader ->
            try {
                showLoading(ui, "Parsing CSV file")

                val csvParser = viewModel.csvTinyParser
                val csvList = csvParser.readTable(reader)

                sleepSessions = ArrayList(csvList.size)
                for (csvEntry in csvList) {
                    sleepSessions += SleepSessionData(csvEntry)
                }
                val sessions = sleepSessions
                val sessionCount = sessions.size
                // minOf throws on an empty table, so a CSV with no rows ends in the catch below
                // and parsedSessions is left as it was.
                val minDateMs = sessions.minOf { it.startTimeMs }
                val maxDateMs = sessions.maxOf { it.startTimeMs }
                val minDate = ChartUtils.dateTimeOf(Double.NaN, minDateMs)
                val maxDate = ChartUtils.dateTimeOf(Double.NaN, maxDateMs)

                val toastString = "CSV File:\n" + """
                    Sessions:$sessionCount
                    minDate:$minDate
                    maxDate:$maxDate
                    """.trimIndent()

                showError(ui, toastString)

                ui.isSaving.value = true

                // The sessions reach the view model only after the summary is shown, and
                // importParsedSessions later saves them once and clears the field.
                viewModel.parsedSessions = sleepSessions

            } catch (e: Exception) {
                val errorString = e.message
                val errorCause = e.cause

                val errorMessage = errorCause?.message ?: ""
                val toastString = "Error!:\n$errorString\n$errorMessage"
                showError(ui, toastString)
            } finally {
                reader.close()
            }
        } ?: showError(ui, "Can't open the file?!")
    }

    private fun checkFile() {
        val ui = viewModel.uiState

        runCatching {
            val result = viewModel.restoreDbUseCase.inspectBackup(uri)
            showError(ui, result.toString())
            // isError takes the backup's complete flag and is set to false when the inspection
            // throws.
            ui.isError.value = result.complete
        }.onFailure {
            showError(ui, "Error!:\n${it.message}")
            ui.isError.value = false
        }
    }
}
