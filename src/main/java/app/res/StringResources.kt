package app.res

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object StringResources {
    /** The string [id] in the current locale. */
    @Composable
    fun get(@StringRes id: Int): String = stringResource(id)
}
