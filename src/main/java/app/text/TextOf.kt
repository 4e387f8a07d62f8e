package app.text

import app.res.DialogText

/** A text shown as it stands. */
fun textOf(value: String): DialogText = DialogText.Plain(value)
