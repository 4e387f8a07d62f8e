// Stand-in for the Belmenia visualisation library's theme type (the library isn't served): a colour theme of
// a style, with the name that analytics reports.
package com.motionscape.belmenia.theme

interface BelmeniaTheme {
    fun analyticsName(): String
}
