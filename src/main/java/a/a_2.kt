@file:OptIn(KoinInternalApi::class)

package a

import android.content.ComponentCallbacks
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.StateFlow
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Library calls under the short names that the tree uses: Compose resources and state, Koin's
 * scope of an Android component, Room's connection helpers. Each hands on to the library.
 */
@Suppress("UNCHECKED_CAST")
object a_2 {
    /** stringResource(id) at the composer's place. */
    @JvmStatic
    fun P(id: Int, composer: Composer): String {
        val content: @Composable () -> String = { stringResource(id) }
        return (content as (Composer, Int) -> String).invoke(composer, 0)
    }

    /** stringResource(id, args) at the composer's place. */
    @JvmStatic
    fun Q(id: Int, args: Array<Any>, composer: Composer): String {
        val content: @Composable () -> String = { stringResource(id, *args) }
        return (content as (Composer, Int) -> String).invoke(composer, 0)
    }

    /** StateFlow.collectAsState at the composer's place. */
    @JvmStatic
    fun <T> p(flow: StateFlow<T>, composer: Composer): State<T> {
        val content: @Composable () -> State<T> = { flow.collectAsState() }
        return (content as (Composer, Int) -> State<T>).invoke(composer, 0)
    }

    /** The Koin scope of an Android component (activity, fragment, service). */
    @JvmStatic
    fun u(component: ComponentCallbacks): Scope = component.getKoinScope()

    /** The rows that the last statement on the connection changed. */
    @JvmStatic
    fun w(connection: SQLiteConnection): Int = getTotalChangedRows(connection)
}

/** Scope.get: the instance of [clazz] that the scope's definitions give (Kotlin callers: `import a.a`). */
fun Scope.a(clazz: KClass<*>, qualifier: Qualifier?, parameters: ParametersDefinition?): Any =
    get(clazz, qualifier, parameters)
