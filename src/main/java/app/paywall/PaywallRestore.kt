package app.paywall

/** Asks the paywall screen to restore earlier purchases. */
object PaywallRestore : SheetAction()
