package com.dorbenor.app.ui.renlefen

/**
 * The section of the notes list that a note is dragged into: shown in the picker or hidden.
 */
enum class NoteSection {
    SHOWN,
    HIDDEN,
}
