package selectors

import app.settings.SleepSoundSource

/**
 * Reads one setting, picked by kind, for a settings flow (PropertyStateFlows.observe). Kind 8 is the
 * set of goal keys chosen in onboarding.
 */
class SettingSelector(private val kind: Int) : (SleepSoundSource) -> Any? {
    override fun invoke(settings: SleepSoundSource): Any? = when (kind) {
        8 -> settings.onboardingGoalsSelected
        else -> throw IllegalArgumentException("No setting of kind $kind")
    }
}
