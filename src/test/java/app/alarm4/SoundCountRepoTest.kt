/*
 * SoundCountRepo is tested over an in-memory Room database. The test counts the empty database,
 * inserts one soundscape through the DAO's insert adapter inside a transaction, counts it again
 * and reads it back by id. A lookup of a missing id must throw, and the soundscape must appear
 * once among the custom sounds. Only a JsonFactory is put into Koin, because the DAO needs it.
 */
package app.alarm4

import android.app.Application
import android.content.Context
import androidx.room.Room
import app.database.SoundScapeItem
import app.database.Soundscape
import app.json.JsonFactory
import com.dorbenor.app.model.database.AppDatabase
import com.dorbenor.app.model.sound.CustomSound
import dbutil.RoomTransactions
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A plain Application keeps the app's own startup and its Koin from running, so this test starts
 * only the module it needs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SoundCountRepoTest {

    @Test
    fun storedSoundscapesAreCountedAndReadBackById() = runBlocking<Unit> {
        // The soundscape items are stored as JSON through the app's JsonFactory, which the DAO takes from Koin.
        startKoin { modules(module { single { JsonFactory() } }) }
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication() as Context, AppDatabase::class.java).build()
        try {
            val repo = SoundCountRepo(db)
            assertEquals(0, repo.countSounds(null))
            val soundscape = Soundscape(
                "Evening", 0x336699,
                listOf(SoundScapeItem(CustomSound.Campfire, 0.4f), SoundScapeItem(CustomSound.LightRain, 0.9f)), 0,
            )
            // The insert adapter returns the new row id as a Long, which becomes the soundscape's
            // id.
            val id = RoomTransactions.performSuspending(db, false, true) { connection ->
                db.soundscapeDao().insertAdapter.insertAndReturnId(connection, soundscape)
            }.toInt()

            assertEquals(1, repo.countSounds(null))
            val stored = repo.getSoundsByCategory(id)
            assertEquals(listOf("Evening", 0x336699, id), listOf(stored.name, stored.color, stored.soundscapeId))
            assertEquals(listOf(CustomSound.Campfire.id to 0.4f, CustomSound.LightRain.id to 0.9f), stored.items.map { it.soundId to it.volume })
            // The loudest layer is the primary sound.
            assertEquals(CustomSound.LightRain.soundKey, stored.primarySoundId)
            // No row has id + 1, so the lookup throws. runBlocking is used inside because
            // assertThrows takes a plain lambda.
            assertThrows(IllegalStateException::class.java) { runBlocking { repo.getSoundsByCategory(id + 1) } }
            // The custom sounds list shows each stored soundscape as a deletable item.
            val custom = repo.customSounds().single()
            assertEquals(listOf(id, true, true, false), listOf(custom.sound.id, custom.deletable.value, custom.playable.value, custom.checkable.value))
        } finally {
            // These run even when an assertion fails, so the database is released and the next
            // test can start Koin again.
            db.close()
            stopKoin()
        }
    }
}
