package app.texts

import androidx.annotation.StringRes
import app.res.DialogText

/** This string as a text for the screen, shown as it stands. */
fun String.asText(): DialogText = DialogText.Plain(this)

/** This string resource as a text for the screen, looked up when it is shown. */
fun @receiver:StringRes Int.asTextRes(): DialogText = DialogText.Resource(this)
