package app.paywall

/** Closes the promo-code form of the paywall. */
object RedeemCloseEvent : SheetAction()
