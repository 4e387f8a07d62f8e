package app.debug

/**
 * The button actions of the debug data-management screen (DataManagementScreens): restart, erase
 * the database, presets, generated demo sessions, CSV import and backup restore.
 */
interface DataManagementEventHandler {
    fun onKillToRestartClicked()

    fun onEraseDbClicked()

    fun onPresetClicked(index: Int)

    fun onGenerateDataClicked()

    fun onGenerateMergeableSessionsClicked()

    fun onSelectCsvFileClicked()

    fun onImportCSVFileClicked()

    fun onSelectBackupFileClicked()

    fun onRestoreBackupFileClicked()
}
