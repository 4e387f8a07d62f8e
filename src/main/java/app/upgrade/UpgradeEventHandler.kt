package app.upgrade

/** What the old upgrade screen hands its taps to: the upgrade sheet's view model, through its callbacks. */
typealias UpgradeEventHandler = ScreenCallbacks
