/*
 * Runs one debug action on the owner's settings each time it is invoked, chosen by the integer
 * kind fixed at construction. All branches but kind 4 write a flag, a timestamp or the banner
 * state. Kind 4 reads a flag instead.
 */
package app.dorbenor.jobs

import app.settings.SettingsStore
import app.time.defaultDateTime as DateTime
import com.dorbenor.app.model.PremiumSoundsBannerState
import time.Clock2.ClockProvider

/**
 * Debug actions on the test settings, selected by [kind].
 */
class SettingsCallback(val owner: ManualTestsController, val kind: Int) : () -> Any {
    /** SettingsStore, which holds the stored settings behind SleepSoundSource. */
    private val settingsStore get() = owner.settings as SettingsStore

    /**
     * Only kind 4 returns a real value, the unlocked flag. Every other branch falls through to
     * Unit, and any kind outside 0 to 5, negatives included, lands in the else branch.
     */
    override operator fun invoke(): Any {
        when (kind) {
            0 -> {
                // settingsStore is owner.settings cast to SettingsStore, so writes through either
                // name reach one object. The cast throws ClassCastException if settings is some
                // other type.
                settingsStore.newsletterWidgetDismissed = false
            }
            1 -> {
                owner.settings.referralsFreePeriodStart = DateTime(Double.NaN, 0L)
                settingsStore.referralsAlertShown = false
                owner.settings.referralsStartPending = false
            }
            2 -> {
                owner.settings.referralsFreePeriodStart = ClockProvider.now()
            }
            3 -> {
                // Sets the start 30 seconds after the moment exactly 14 days before now. For
                // example, now at 10:00:00 on day 15 gives 10:00:30 on day 1.
                owner.settings.referralsFreePeriodStart = ClockProvider.now().plusDays(-14L).plusSeconds(30L)
            }
            4 -> return owner.settings.premium2SoundsUnlocked
            5 -> {
                owner.settings.premium2SoundsUnlocked = !owner.settings.premium2SoundsUnlocked
            }

            else -> {
                val current = settingsStore.getAll()["premium2SoundsBannerAutoVisible"] as? PremiumSoundsBannerState
                // Cycle to the next banner state, starting at Show when none is stored
                settingsStore.premium2SoundsBannerState = PremiumSoundsBannerState.values().let {
                    // With values [A, B, C] and C stored, indexOf gives 2, and (2 + 1) % 3 = 0
                    // wraps back to the first value. A missing key, or a value of another type,
                    // makes the as? cast yield null, which selects Show.
                    current?.let { value -> it[(it.indexOf(value) + 1) % it.size] } ?: PremiumSoundsBannerState.Show
                }
            }
        }
        return Unit
    }
}
