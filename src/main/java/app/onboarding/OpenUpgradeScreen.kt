package app.onboarding

/** Asks for the full upgrade screen from the onboarding upgrade page. */
class OpenUpgradeScreen : OnboardingEvent()
