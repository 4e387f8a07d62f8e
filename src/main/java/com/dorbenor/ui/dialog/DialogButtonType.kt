package com.dorbenor.ui.dialog

/** The kind of a dialog's button: the plain (cancel, OK) one or the one that deletes or opts out. */
enum class DialogButtonType {
    Neutral,
    Destructive,
}
