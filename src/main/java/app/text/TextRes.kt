package app.text

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * A text for the screen given as a string resource, optionally formatted with arguments, and
 * looked up when it is shown.
 */
data class TextRes(@StringRes val id: Int, val args: List<Any> = emptyList()) {

    fun resolve(context: Context): String = context.getString(id, *args.toTypedArray())

    @Composable
    fun asString(): String = stringResource(id, *args.toTypedArray())

    companion object {
        fun fromResource(@StringRes id: Int): TextRes = TextRes(id)

        fun fromFormat(@StringRes id: Int, vararg args: Any): TextRes = TextRes(id, args.toList())
    }
}
