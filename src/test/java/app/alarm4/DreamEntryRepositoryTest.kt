/*
 * set saves a goal text under id 5 with a session id and a completed flag. deleteById returns the
 * removed row, so it both reads back and clears the goal. Saving empty text leaves no row, so the
 * second delete returns null.
 */
package app.alarm4

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The daily goal as the speech goal screen saves it, through the app's Koin repository (SoundNameUpdateJob). */
@RunWith(RobolectricTestRunner::class)
class DreamEntryRepositoryTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aSavedGoalIsStoredTrimmedAndAnEmptyOneIsDeleted() = runBlocking<Unit> {
        val repo = GlobalContext.get().get<DreamEntryRepository>()
        repo.set("  Walk before bed ", 5, 77, true)
        val stored = repo.deleteById(5)!!
        assertEquals(listOf("Walk before bed", 77L, true), listOf(stored.text, stored.sleepSessionId, stored.completed))

        repo.set("", 5, 77, false)
        assertNull(repo.deleteById(5))
    }
}
