package com.dorbenor.app.ui.sounds

/**
 * The choices that the sound rows and lists are built with.
 */
object SoundsDefaults {
    /** Where a sound row was clicked: a tap or a long press on its content, or one of its ends. */
    enum class ClickContext { Content, ContentLong, Start, End }

    /** Whether a list lets the user pick one sound or several. */
    enum class Selection { Single, Multiple }
}
