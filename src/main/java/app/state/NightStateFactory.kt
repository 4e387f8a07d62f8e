package app.state

import app.ui.night.NightScreenState

/** Reads one value of the night screen's state, chosen by [kind]. 20: the context the screen shows now. */
class NightStateFactory(private val state: NightScreenState, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        20 -> state.context.value
        else -> throw IllegalArgumentException("NightStateFactory kind $kind")
    }
}
