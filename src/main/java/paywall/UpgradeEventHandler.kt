package paywall

import app.upgrade.ScreenCallbacks

/**
 * What the new upgrade screen hands its taps to: the upgrade sheet's view model, through the callbacks it
 * already implements (bind: subscribe to a plan, start: redeem a code, stop: close, reset: open the store).
 */
typealias UpgradeEventHandler = ScreenCallbacks
