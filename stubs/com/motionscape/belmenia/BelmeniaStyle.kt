// Stand-in for the Belmenia visualisation library's style enum (the library isn't served): the styles that
// the app names, each with the name that analytics reports.
package com.motionscape.belmenia

import com.motionscape.belmenia.theme.BelmeniaTheme
import com.motionscape.belmenia.theme.MandalaTheme
import com.motionscape.belmenia.theme.RingTheme
import com.motionscape.belmenia.theme.RippleTheme

enum class BelmeniaStyle {
    MANDALA,
    RIPPLE,
    RING,
    impulse;

    val analyticsName: String get() = name.lowercase()

    /** What the style draws from: the latest signed peak of the motion state that it is attached to. */
    fun progressSource(): app.audio.meter.ProgressSource = object : app.audio.meter.ProgressSource {
        override var progress = 0f
        override fun attach(state: app.audio.meter.MotionState) {
            progress = state.peak
        }
    }

    /** The colour themes that the style can be drawn in; the first is its default. */
    val themes: List<BelmeniaTheme>
        get() = when (this) {
            MANDALA -> MandalaTheme.entries
            RIPPLE -> RippleTheme.entries
            RING -> RingTheme.entries
            impulse -> emptyList()
        }
}
