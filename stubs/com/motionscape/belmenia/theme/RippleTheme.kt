// Stand-in for the Belmenia visualisation library's ripple colour themes (the library isn't served): the
// theme that RippleView starts with.
package com.motionscape.belmenia.theme

enum class RippleTheme : BelmeniaTheme {
    RIPPLE;

    override fun analyticsName(): String = name.lowercase()
}
