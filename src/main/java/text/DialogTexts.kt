package text

import app.res.DialogText

/** The string resource with this id, as a text for the screen. */
fun Int.of(): DialogText = DialogText.Resource(this)
