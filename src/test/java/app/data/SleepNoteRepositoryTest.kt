package app.data

import app.settings.SettingsStore
import com.dorbenor.app.R
import com.dorbenor.app.model.database.AppDatabase_Impl
import com.dorbenor.app.renlefen.SleepNoteIcon
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's sleep-notes repository puts in the default notes in the device language once, then adds only the icons still missing. */
@RunWith(RobolectricTestRunner::class)
class SleepNoteRepositoryTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun defaultNotesAreLocalizedOnceAndSeedingKeepsEdits() = runBlocking {
        val repository = GlobalContext.get().get<SleepNoteRepository>()
        val settings = GlobalContext.get().get<SettingsStore>()
        val dao = (repository.database as AppDatabase_Impl).sleepNoteDao()

        // A fresh install in English: the six default notes, named from the resources, and the language kept.
        val defaults = repository.initialize()
        assertEquals(6, defaults.count { it.isDefault })
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.sleep_note_caffeine), defaults.first { it.sleepNoteIcon == SleepNoteIcon.CAFFEINE }.name)
        assertEquals("en", settings.defaultRenleFenLanguage)

        // Seeding adds a note for every other icon; a user's rename survives the next seeding, which adds nothing.
        repository.seedSleepNoteIcons()
        val seeded = dao.getAllRenleFen()
        assertEquals(SleepNoteIcon.entries.map { it.id }.sorted(), seeded.map { it.sleepNoteIcon.id }.sorted())
        dao.updateSleepNote(seeded.first { it.sleepNoteIcon == SleepNoteIcon.CAFFEINE }.copy(name = "Espresso"))
        repository.seedSleepNoteIcons()
        repository.syncLanguage()
        val after = dao.getAllRenleFen()
        assertEquals(seeded.size, after.size)
        assertEquals("Espresso", after.first { it.sleepNoteIcon == SleepNoteIcon.CAFFEINE }.name)
    }
}
