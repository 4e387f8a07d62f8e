package com.dorbenor.app.ui.onboarding

import com.dorbenor.app.R

/**
 * The answers of the onboarding goals survey. key is what the settings store keeps for a chosen goal
 * (id is the same key); choosing "fall_asleep_easier" also sets the sleep-issue flag.
 */
enum class OnboardingGoal(val key: String, val titleRes: Int) {
    FallAsleepEasier("fall_asleep_easier", R.string.onboarding_goal_fall_asleep_easier),
    WakeUpRested("wake_up_rested", R.string.onboarding_goal_wake_up_rested),
    UnderstandSleep("understand_sleep", R.string.onboarding_goal_understand_sleep),
    ReduceSnoring("reduce_snoring", R.string.onboarding_goal_reduce_snoring);

    val id: String get() = key
}
