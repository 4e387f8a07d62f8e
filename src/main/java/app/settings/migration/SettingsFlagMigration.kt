/*
 * Applies one small settings change per instance, picked by kind: setting flags, recording the
 * model version at install, deleting obsolete preference keys, or rebuilding sound selections from
 * old stored values. The same kind chooses the number passed to FlagFunction0. Kind 3 always
 * reports itself enabled instead of using the parent rule.
 */
package app.settings.migration

import app.settings.SelectedSounds
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import com.dorbenor.app.model.PremiumSoundsBannerState
import com.dorbenor.app.model.sound.GentleAwakeningSound
import com.dorbenor.app.model.sound.LorsaZoSound

// kind selects which single settings change this migration applies
internal class SettingsFlagMigration(
    private val settings: SleepSoundSource,
    private val kind: Int,
) : FlagFunction0<Unit>(
    when (kind) {
        /**
         * Kind 0 and any value above 10 fall through to 13 here, and kinds 7 and 8 share 6.
         */
        1 -> 16
        2 -> 18
        3 -> 11
        4 -> 5
        5 -> 14
        6 -> 17
        7 -> 6
        8 -> 6
        9 -> 7
        10 -> 15
        else -> 13
    },
) {
    override fun isEnabled(): Boolean = when (kind) {
        3 -> true
        else -> super.isEnabled()
    }

    override fun invoke() {
        val settings = settings as SettingsStore

        // Kind 10, like any value outside 0 to 9, reaches the else branch and marks onboarding as
        // seen.
        when (kind) {
            0 -> {
                settings.premium2SoundsBannerState = PremiumSoundsBannerState.Disabled
            }

            1 -> {
                settings.gentleAwakeningsAllowed = true
            }

            2 -> {
                settings.showFeatureAlertMeditations = true
            }

            3 -> {
                // A modelVersion of 0 counts as unset and becomes 18. For example, 21 stays 21.
                settings.modelVersionOnInstallation = settings.modelVersion.takeIf { it != 0 } ?: 18
            }

            // Removal failures are swallowed by runCatching here, unlike kind 6, where a throwing
            // removePreference propagates out of invoke.
            4 -> {
                runCatching {
                    settings.removePreference("hasSubscribedThreeForFreeMigrationPremium")
                    settings.removePreference("isAllowanceResetReminderEnabled")
                    settings.removePreference("isEligibleFor3ForFreeMigrationFreePeriod")
                    settings.removePreference("threeForFreeMigrationPremiumEnd")
                    settings.removePreference("threeForFreeResetReminderEnabled")
                }
            }

            5 -> {
                runCatching {
                    settings.removePreference("hasSubscribedFreeAnniversary2023Premium")
                }
            }

            6 -> settings.removePreference("showCaseStudy")
            7 -> runCatching { settings.removePreference("hasShownGiveAway") }

            8 -> runCatching {
                settings.removePreference("snoozeEndTime")
                settings.removePreference("snoozeLengthSeconds")
                settings.removePreference("snoozeWakeUpWindow")
            }

            // The two sound values are rebuilt independently. A missing or non-Int lorsaZoSound
            // falls back to the factory default id. An encodedSoftAwakeningIds string such as "4,
            // 9" becomes ids 4 and 9, while any unparsable part resets gentle awakenings to
            // SelectedSounds.fromItems of the factory.
            9 -> {
                val preferences = settings.allPreferences

                runCatching {
                    settings.lorsaZoSound = SelectedSounds.ofIds(preferences.getValue("lorsaZoSound") as Int)
                }.getOrElse {
                    settings.lorsaZoSound = SelectedSounds.ofIds(LorsaZoSound.factory.requireDefault().id)
                }

                runCatching {
                    settings.gentleAwakenings = SelectedSounds.ofIds(
                        *preferences.getValue("encodedSoftAwakeningIds").toString().split(",")
                            .map { it.trim().toInt() }
                            .toIntArray(),
                    )
                }.getOrElse {
                    settings.gentleAwakenings = SelectedSounds.fromItems(GentleAwakeningSound.factory)

                }
            }

            else -> settings.hasSeenOnboarding = true
        }
    }
}
