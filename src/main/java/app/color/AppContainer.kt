package app.color

import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/**
 * The Koin container that SensApplication starts (GlobalContext), under the names that its callers
 * use: the Koin itself, its root scope for lookups by class, and parameter holders.
 */
object AppContainer {
    @JvmStatic
    fun koin(): Koin = GlobalContext.get()

    @JvmStatic
    fun getInstance(): Koin = GlobalContext.get()

    @JvmStatic
    fun get(): Container = Container(GlobalContext.get())

    @JvmStatic
    fun current(): Container = get()

    @JvmStatic
    fun parametersOf(vararg values: Any?): ParametersHolder = org.koin.core.parameter.parametersOf(*values)

    /** The started container: [scope] looks definitions up in Koin's root scope. */
    @OptIn(KoinInternalApi::class)
    class Container(koin: Koin) {
        @JvmField
        val scope: RootScope = RootScope(koin.scopeRegistry.rootScope)

        @JvmField
        val graph: Container = this
    }

    class RootScope(private val root: Scope) {
        @JvmField
        val registry: RootScope = this

        fun resolve(clazz: KClass<*>, qualifier: Qualifier?, parameters: ParametersDefinition?): Any? =
            root.get<Any?>(clazz, qualifier, parameters)

        fun get(clazz: KClass<*>, qualifier: Qualifier?, parameters: ParametersDefinition?): Any? =
            root.get<Any?>(clazz, qualifier, parameters)
    }
}
