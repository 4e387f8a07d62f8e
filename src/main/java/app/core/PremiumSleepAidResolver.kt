/*
 * Resolves the sleep aid chosen in settings against the loaded premium items and derives a
 * playback length in milliseconds from it. Every duration method goes through
 * findSleepAidBySetting, then getDurationMillis, so an unresolved choice falls back to the
 * settings' default duration.
 */
package app.core

import com.dorbenor.app.model.sound.LorsaZoDuration
import app.alarm4.PremiumItemsUseCase
import app.settings.SleepSoundSource
import app.sound.SoundItem as SleepAid
import app.sound.SoundItem
import units.MilliSeconds

class PremiumSleepAidResolver(
    val settings: SleepSoundSource,
    val premiumItemsRepository: PremiumItemsUseCase
) {

    suspend fun findSleepAidBySetting(): SoundItem? {
        val allSounds = premiumItemsRepository().lorsaZo
        val selection = settings.lorsaZoSound
        // Only the ids of the selected category count, and a category with no entry yields null.
        val selectedIds = selection.ids[selection.category] ?: return null
        // A category holding zero ids or several ids yields null, so only a single chosen sound
        // can resolve.
        val selectedId = selectedIds.singleOrNull() ?: return null
        // Null if the selected id is not among the loaded sleep aids.
        return allSounds.firstOrNull { it.id == selectedId }
    }

    /**
     * A sound's own source length wins; for example, a 30-minute source gives 1,800,000. A missing
     * sound or source falls back to the settings' duration.
     */
    fun getDurationMillis(sleepAid: SleepAid?): Long =
        sleepAid?.source?.inWholeMilliseconds ?: getDefaultDuration().duration.inWholeMilliseconds

    /**
     * Never null despite its name; without a match it returns the default duration.
     */
    suspend fun getDurationOrNull(): MilliSeconds {
        return MilliSeconds(
            millis = getDurationMillis(findSleepAidBySetting())
        )
    }

    /**
     * Null only when the feature is switched off in settings.
     */
    suspend fun getDurationIfEnabled(): MilliSeconds? {
        if (!settings.isLorsaZoEnabled) return null

        return MilliSeconds(
            millis = getDurationMillis(findSleepAidBySetting())
        )
    }

    fun getDefaultDuration(): LorsaZoDuration {
        return settings.lorsaZoDuration
    }

    suspend fun isSleepAidAvailable(): Boolean {
        val sleepAid = findSleepAidBySetting()
        // Only a resolved sound that is not isChecked counts as available.
        return sleepAid != null && !sleepAid.isChecked
    }
}
