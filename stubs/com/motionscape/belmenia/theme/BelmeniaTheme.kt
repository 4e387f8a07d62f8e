// Stand-in for the Belmenia visualisation library's theme type (the library isn't served): a colour theme of
// a style, with the name that analytics reports.
package com.motionscape.belmenia.theme

interface BelmeniaTheme {
    fun analyticsName(): String

    /** The key that the app stores for a liked theme: its kind and name, unique across the styles. */
    val id: String get() = javaClass.simpleName + "/" + analyticsName()
}
