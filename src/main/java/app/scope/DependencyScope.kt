package app.scope

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/**
 * The Koin scope under the name that app.di.ViewModelFactory (Java, which has no import alias) casts its
 * first argument to; AppModule hands each such definition its Koin scope wrapped in this class.
 */
class DependencyScope(@JvmField val scope: Scope) {
    /** Koin's Scope.get by class. */
    fun resolve(clazz: KClass<*>, qualifier: Qualifier?, parameters: ParametersDefinition?): Any? =
        scope.get(clazz, qualifier, parameters)
}
