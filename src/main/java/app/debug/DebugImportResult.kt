package app.debug

/**
 * What one import of a picked file (DataImportViewModel.debugImport) reports, one report per kind of file: a CSV of
 * sleep sessions gives [csvReport]; [expressionReport] is left null by it.
 */
class DebugImportResult(val expressionReport: ImportReport?, val csvReport: ImportReport?)

/** The [rows] of one file of [kind]; [error] is null when all of them were saved. */
class ImportReport(val kind: String, val rows: Int, val error: String?) {

    fun summaryText(): String = if (error == null) "$kind: $rows sessions imported" else "$kind: import failed: $error"
}
