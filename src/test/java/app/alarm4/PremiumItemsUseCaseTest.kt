package app.alarm4

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * The sound catalogue from the app's Koin for a free user: the catalogue's sounds are all free ones, so every list
 * passes the factory's checks (each alarm category and the sleep aids keep an open sound) and lists them open, by title.
 */
@RunWith(RobolectricTestRunner::class)
class PremiumItemsUseCaseTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aFreeUserGetsTheFreeSoundsOpenAndOrderedByTitle() = runBlocking {
        val lists = GlobalContext.get().get<PremiumItemsUseCase>()()
        for (list in listOf(lists.alarmSounds, lists.lorsaZo, lists.gentleAwakenings)) {
            assertTrue(list.isNotEmpty() && list.all { it.isInactive && !it.sound.isPremium() })
            assertEquals(list.sortedBy { it.title }, list)
        }
    }
}
