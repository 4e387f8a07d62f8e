package app.onboarding

/**
 * What the onboarding view model asks its activity to do; OnboardingActionHandler carries each one
 * out. RedeemCode and Subscribe stand in their own files.
 */
abstract class OnboardingEvent {
    /** Goes back as the system back key does. */
    object Back : OnboardingEvent()

    /** Onboarding is over: the main screen opens in its place. */
    object Done : OnboardingEvent()

    /** A purchase went through: the main screen opens with the success screen on top. */
    object Success : OnboardingEvent()

    /** Asks for the notification permission on the notifications page. */
    object AskNotificationPermission : OnboardingEvent()

    /** Starts the Play services update. */
    object Updater : OnboardingEvent()

    /** Restores earlier purchases. */
    object Other : OnboardingEvent()
}
