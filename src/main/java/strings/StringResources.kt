package strings

import androidx.compose.runtime.Composer

/** String resources read at the composer's place, under the name that the code calls. */
object StringResources {
    /** The string resource [id] (Compose's stringResource). */
    @JvmStatic
    fun getString(id: Int, composer: Composer): String = app.resources.StringResources.stringResource(id, composer)
}
