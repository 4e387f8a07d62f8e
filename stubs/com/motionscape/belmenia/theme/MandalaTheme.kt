// Stand-in for the Belmenia visualisation library's mandala colour themes (the library isn't served): the
// themes that MandalaView draws.
package com.motionscape.belmenia.theme

enum class MandalaTheme : BelmeniaTheme {
    RAINBOW,
    NEON,
    OCEAN,
    SOLAR,
    ROSE;

    override fun analyticsName(): String = name.lowercase()
}
