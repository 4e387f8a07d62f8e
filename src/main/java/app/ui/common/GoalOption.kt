package app.ui.common

import app.text.TextRes
import com.dorbenor.app.ui.onboarding.OnboardingGoal

/** One answer of the onboarding goals survey as its page shows it: the goal, its title and whether it is chosen. */
data class GoalOption(val goal: OnboardingGoal, val title: TextRes, val selected: Boolean)
