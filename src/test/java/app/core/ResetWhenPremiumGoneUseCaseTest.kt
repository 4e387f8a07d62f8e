/*
 * Sets premium-only choices in the Koin graph's SettingsStore, then calls resetIfNotPremium first
 * under an active status and then under a free one. Under the active status nothing changes. Under
 * the free status the sleep aids, theme, alarm and gentle awakening go back to free values.
 */
package app.core

import app.alarm4.PremiumStateManager
import app.billing2.ActivePremiumStatus
import app.billing2.FreePremiumStatus
import app.settings.SelectedSounds
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import com.dorbenor.app.model.ColorThemeOption
import com.dorbenor.app.model.sound.LorsaZoSound
import com.dorbenor.app.model.SoundCategory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Once premium is gone, the premium manager puts the sleep aid, theme, alarm and gentle awakening back to free choices. */
@RunWith(RobolectricTestRunner::class)
class ResetWhenPremiumGoneUseCaseTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun thePremiumOnlyChoicesAreResetOnlyWithoutPremium() = runBlocking {
        val koin = GlobalContext.get()
        val settings = koin.get<SleepSoundSource>() as SettingsStore
        val premium = koin.get<PremiumStateManager>()
        // This selects every LorsaZoSound id in the Originals category.
        val sleepAids = SelectedSounds(mapOf(SoundCategory.Originals to LorsaZoSound.entries.map { it.id }.toSet()), SoundCategory.Originals)
        settings.lorsaZoSound = sleepAids
        settings.colorTheme = ColorThemeOption.OCEAN
        settings.alarmSettings = null
        settings.gentleAwakeningEnabled = true
        // Gentle awakening is on but no longer allowed, which the free reset must turn off.
        settings.gentleAwakeningsAllowed = false

        premium.updateStatus(ActivePremiumStatus(emptySet(), true))
        premium.resetIfNotPremium()
        assertEquals(ColorThemeOption.OCEAN, settings.colorTheme)
        // With premium active, the alarm settings stay null.
        assertNull(settings.alarmSettings)

        premium.updateStatus(FreePremiumStatus(emptySet()))
        premium.resetIfNotPremium()
        // Only one of the selected sleep aids is left.
        assertEquals(1, settings.lorsaZoSound.selectedCount)
        assertEquals(ColorThemeOption.AURORA, settings.colorTheme)
        // The reset fills the null alarm settings with an alarm in the Alarm category.
        assertEquals(SoundCategory.Alarm, settings.alarmSettings!!.category)
        assertFalse(settings.gentleAwakeningEnabled)
    }
}
