package app.resources

import android.content.ComponentCallbacks
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import org.koin.android.ext.android.getKoin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope

/**
 * Static helpers that the code calls under this name; each hands on to a library.
 */
object StringResources {
    /**
     * The Koin scope that an Android component resolves its dependencies from: its own scope when
     * it has one, else the root scope.
     */
    @OptIn(KoinInternalApi::class)
    @JvmStatic
    fun scopeOf(component: ComponentCallbacks): Scope =
        if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope

    /** The string resource [id] at the composer's place (Compose's stringResource). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun stringResource(id: Int, composer: Composer): String {
        val read: @androidx.compose.runtime.Composable () -> String = { stringResource(id) }
        return (read as (Composer, Int) -> String).invoke(composer, 0)
    }
}
