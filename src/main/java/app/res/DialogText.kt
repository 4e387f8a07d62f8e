package app.res

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * A text for the screen, given either as it stands or as a string resource that is looked up
 * when it is shown.
 */
sealed class DialogText {
    data class Plain(val value: String) : DialogText()

    data class Resource(@StringRes val id: Int) : DialogText()

    @Composable
    fun asString(): String = when (this) {
        is Plain -> value
        is Resource -> stringResource(id)
    }

    @Composable
    fun resolve(): String = asString()
}

fun resText(@StringRes id: Int): DialogText = DialogText.Resource(id)
