package app.onboarding

/** The pages' names for ActionHandler, the one callback type of the onboarding screens. */
typealias OnboardingEventHandler = ActionHandler

typealias OnboardingCallbacks = ActionHandler
