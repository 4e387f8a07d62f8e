package app.toggles

import app.settings2.SoundsNavigator

/** A switch's change on the gentle awakening screen; kind 25: the shuffle option. */
class ToggleCallback(private val navigator: SoundsNavigator, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        navigator.onShuffleChanged(checked)
    }
}
