package app.util.sequence

import androidx.compose.runtime.Composer

/** String resources read at the composer's place, under the name that the code calls here. */
object StringResources {
    /** The string resource [id] (Compose's stringResource). */
    @JvmStatic
    fun get(id: Int, composer: Composer): String = app.resources.StringResources.stringResource(id, composer)
}
