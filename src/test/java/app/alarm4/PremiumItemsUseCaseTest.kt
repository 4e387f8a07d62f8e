package app.alarm4

import com.dorbenor.app.model.sound.AlarmSound
import com.dorbenor.app.model.sound.LorsaZoSound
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
 * The sound catalogue from the app's Koin: a free user gets the premium sounds (PresetSounds: Flitter, Forest Rain)
 * locked after the open ones, each part by title, and every list passes the factory's checks (each alarm category and
 * the sleep aids keep an open sound); the premium2SoundsUnlocked setting opens the preset sounds to him.
 */
@RunWith(RobolectricTestRunner::class)
class PremiumItemsUseCaseTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aFreeUserGetsThePremiumSoundsLockedUntilTheyAreUnlocked() = runBlocking {
        val useCase = GlobalContext.get().get<PremiumItemsUseCase>()
        val lists = useCase()
        for (list in listOf(lists.alarmSounds, lists.lorsaZo, lists.gentleAwakenings)) {
            assertTrue(list.all { it.isInactive == !it.sound.isPremium() })
            assertEquals(list.sortedWith(compareBy({ !it.isInactive }, { it.title })), list)
        }
        assertEquals(listOf(AlarmSound.Flitter), lists.alarmSounds.filterNot { it.isInactive }.map { it.sound })
        assertEquals(listOf(LorsaZoSound.ForestRain), lists.lorsaZo.filterNot { it.isInactive }.map { it.sound })

        useCase.premiumRepository.settings.premium2SoundsUnlocked = true
        assertTrue(useCase().let { it.alarmSounds + it.lorsaZo }.all { it.isInactive })
    }
}
