package selectors

import app.settings.SettingsStore
import app.settings.SleepSoundSource

/**
 * Reads one setting, picked by kind, for a settings flow (PropertyStateFlows.observe). Kind 8 is the
 * set of goal keys chosen in onboarding; kind 2 whether the Discover survey card is shown.
 */
class SettingSelector(private val kind: Int) : (SleepSoundSource) -> Any? {
    override fun invoke(settings: SleepSoundSource): Any? = when (kind) {
        2 -> (settings as SettingsStore).showSurveyCard
        8 -> settings.onboardingGoalsSelected
        else -> throw IllegalArgumentException("No setting of kind $kind")
    }
}
