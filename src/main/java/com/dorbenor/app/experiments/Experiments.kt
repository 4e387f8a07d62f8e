package com.dorbenor.app.experiments

/**
 * The experiments that remote config assigns this device to.
 */
object Experiments {

    /** Which upgrade screen is shown, by the bucket name that remote config gives. */
    enum class UpgradeScreen(val value: String) {
        Old("old"),
        New("new"),
    }
}
