package app.resources

import android.content.ComponentCallbacks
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
}
