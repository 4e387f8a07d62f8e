package app.onboarding;

import app.upgrade.ScreenCallbacks;

/**
 * Adds no members to ScreenCallbacks. Onboarding callbacks cast instances of it to
 * OnboardingViewModel.
 */
public interface ActionHandler extends ScreenCallbacks {
}
