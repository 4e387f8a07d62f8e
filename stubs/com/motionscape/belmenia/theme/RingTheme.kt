// Stand-in for the Belmenia visualisation library's ring colour themes (the library isn't served): the themes
// that RingWaveView draws.
package com.motionscape.belmenia.theme

enum class RingTheme : BelmeniaTheme {
    MOONRISE,
    PLUTO,
    ROSE;

    override fun analyticsName(): String = name.lowercase()
}
