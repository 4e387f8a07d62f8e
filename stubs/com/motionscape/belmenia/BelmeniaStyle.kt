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

    /** The colour themes that the style can be drawn in; the first is its default. */
    val themes: List<BelmeniaTheme>
        get() = when (this) {
            MANDALA -> MandalaTheme.entries
            RIPPLE -> RippleTheme.entries
            RING -> RingTheme.entries
            impulse -> emptyList()
        }
}
