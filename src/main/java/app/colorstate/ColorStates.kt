package app.colorstate

import androidx.compose.ui.graphics.Color

/** The colours of a control by its state: the colour itself while enabled, faded while disabled. */
object ColorStates {
    /** How much of the colour a disabled control keeps. */
    const val DISABLED_ALPHA = 0.38f

    /**
     * The colour of a control in the given state; a disabled one is faded. The last two arguments
     * are what the callers pass along and change nothing here.
     */
    @Suppress("UNUSED_PARAMETER")
    fun enabledColor(color: Color, enabled: Boolean, pressed: Boolean, changed: Int): Color =
        color.valueFor(enabled)
}

/** This colour while enabled, faded while disabled. */
fun Color.valueFor(enabled: Boolean): Color =
    if (enabled) this else copy(alpha = alpha * ColorStates.DISABLED_ALPHA)
