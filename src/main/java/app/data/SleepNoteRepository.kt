package app.data

import androidx.room.withTransaction
import app.chart.ChartUtils
import app.database.SleepNote
import app.resources.ResourceProvider
import app.settings.SettingsStore
import app.util4.mapToSet
import com.dorbenor.app.model.database.AppDatabase
import com.dorbenor.app.model.database.AppDatabase_Impl
import com.dorbenor.app.renlefen.SleepNoteIcon
import kotlinx.coroutines.flow.Flow
import java.util.Locale

class SleepNoteRepository(
    val resources: ResourceProvider,
    val database: AppDatabase,
    private val settings: SettingsStore,
) {
    /**
     * Returns the language of the device locale in the format used for
     * [SettingsStore.defaultRenleFenLanguage]; Chinese is qualified by its script
     * (e.g. "zh-Hant"), falling back to "Hans" when no script is set.
     */
    private fun currentLanguage(): String {
        val locale = Locale.getDefault()
        return when (val lang = locale.language) {
            "zh" -> "zh-${locale.script.ifEmpty { "Hans" }}"
            else -> lang
        }
    }

    suspend fun syncLanguage() {
        val current = currentLanguage()
        // Runs only when the stored language differs, for example "zh-Hant" stored while the
        // device now gives "zh-Hans".
        if (settings.defaultRenleFenLanguage != current) {
            val noteDao = (database as AppDatabase_Impl).sleepNoteDao()
            database.withTransaction {
                SleepNoteLocalizer(noteDao, this).invoke()
            }
            // Saved only after the transaction returns, so a failed rename keeps the old value and
            // is retried on the next call.
            settings.defaultRenleFenLanguage = current
        }
    }

    /**
     * Seeds any sleep note icons that are missing from the database.
     * Only inserts icons not already present, preserving user edits (name, visibility, etc.)
     * on existing icons.
     * On first install, inserts all default icons with their standard settings.
     */
    suspend fun seedSleepNoteIcons() {
        val noteDao = database.sleepNoteDao()
        val existing = noteDao.getAllRenleFen()
        val existingIds = existing.mapToSet { it.sleepNoteIcon.id }

        val defaultByIcon = ChartUtils.defaultRenleFen(resources)
            .associateBy { it.sleepNoteIcon }

        // The position is the icon's index in SleepNoteIcon.values(), taken before filtering, so a
        // new note keeps its enum slot even when earlier icons already exist.
        val newNotes = SleepNoteIcon.values().mapIndexed { index, icon ->
            val template = defaultByIcon[icon]
            SleepNote(
                sleepNoteId = 0L,
                sleepNoteIcon = icon,
                name = template?.name ?: icon.name,
                isDefault = template?.isDefault ?: false,
                isPersistent = template?.isPersistent ?: false,
                isShowing = template?.isShowing ?: true,
                order = index,
            )
        }.filter { note -> note.sleepNoteIcon.id !in existingIds }

        if (newNotes.isEmpty()) {
            return
        }

        database.withTransaction {
            SleepNoteIconInserter(newNotes, this).invoke()
        }

        // On first install, recording the language used for the inserted names stops the next
        // syncLanguage from renaming them again.
        if (existing.isEmpty()) {
            settings.defaultRenleFenLanguage = currentLanguage()
        }
    }

    fun observeRenleFen(): Flow<List<SleepNote>> =
        (database as AppDatabase_Impl).sleepNoteDao().getRenleFen()

    suspend fun initialize(): List<SleepNote> {
        syncLanguage()
        return (database as AppDatabase_Impl).sleepNoteDao().getAllRenleFen()
    }

    suspend fun getSleepNote(id: Long): SleepSessionNotes =
        getNotesBySession(listOf(id)).first()

    suspend fun getNotesBySession(sessionIds: List<Long>): List<SleepSessionNotes> {
        val linksBySession =
            (database as AppDatabase_Impl).sleepSessionNoteDao().getLinksBySessionIds(sessionIds).groupBy { it.sleepSessionId }
        // initialize runs syncLanguage, so reading notes may rename stored notes first.
        val allNotes = initialize()
        val notesById = linksBySession.mapValues { (_, links) ->
            links.mapToSet { it.sleepNoteId }
        }
        // The result has one entry per requested id, in request order, so getSleepNote's first()
        // always finds one.
        return sessionIds.map { id ->
            SleepSessionNotes(
                sleepSessionId = id,
                renleFen = allNotes.filter { it.sleepNoteId in notesById[id].orEmpty() }
            )
        }
    }
}
