package app.data

import app.chart.ChartUtils
import app.database.SleepDatabaseAccess as SleepNoteDao

/**
 * Renames stored sleep notes to the names of the matching default notes,
 * or inserts the default notes when none are stored.
 */
internal class SleepNoteLocalizer(
    private val noteDao: SleepNoteDao,
    private val repository: SleepNoteRepository,
) {
    suspend operator fun invoke() {
        val existing = noteDao.getRenleFenToLocalize()
        val defaults = ChartUtils.defaultRenleFen(repository.resources)
        // With nothing stored to localize, the defaults are inserted as they are and no renaming
        // is done.
        if (existing.isEmpty()) {
            defaults.forEach { noteDao.insertSleepNote(it) }
            return
        }
        val defaultsByAnalyticsLabel = defaults.associateBy { it.analyticsLabel }
        existing.forEach { n ->
            val localName = defaultsByAnalyticsLabel[n.analyticsLabel]?.name ?: return@forEach
            noteDao.updateSleepNote(n.copy(name = localName))
        }
    }
}
