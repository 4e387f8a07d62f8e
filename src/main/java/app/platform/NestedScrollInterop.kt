package app.platform

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection

/** Compose's nested-scroll interop with the hosting view (a bottom sheet), at the composer's place. */
object NestedScrollInterop {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun rememberConnection(composer: Composer): NestedScrollConnection {
        val connection: @Composable () -> NestedScrollConnection = { rememberNestedScrollInteropConnection() }
        return (connection as (Composer, Int) -> NestedScrollConnection).invoke(composer, 0)
    }
}
