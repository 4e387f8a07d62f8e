package app.text

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import uitext.UiText
import androidx.compose.ui.res.stringResource

/**
 * A text for the screen given as a string resource, optionally formatted with arguments, and
 * looked up when it is shown.
 */
data class TextRes(@StringRes val id: Int, val args: List<Any> = emptyList()) : UiText {

    fun resolve(context: Context): String = context.getString(id, *args.toTypedArray())

    @Composable
    fun asString(): String = stringResource(id, *args.toTypedArray())

    /** The text in the compiled form that the composable bodies call: looked up in the composition's context. */
    override fun asString(changed: Int, composer: Composer): String = resolve(composer.consume(LocalContext))

    companion object {
        fun fromResource(@StringRes id: Int): TextRes = TextRes(id)

        fun fromFormat(@StringRes id: Int, vararg args: Any): TextRes = TextRes(id, args.toList())
    }
}
