package app.di

import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/** The Koin instance that SensApplication starts. */
fun appKoin(): Koin = GlobalContext.get()

/** Koin's Scope.get by class, under the name that the definitions of this package call. */
fun <T> Scope.resolve(clazz: KClass<*>, qualifier: Qualifier?, parameters: ParametersDefinition?): T =
    get(clazz, qualifier, parameters)

/** Scope.get by class, under the obfuscated name that ModuleDefinition3 calls. */
fun Scope.a(clazz: KClass<*>, qualifier: Qualifier?, parameters: ParametersDefinition?): Any? =
    get(clazz, qualifier, parameters)

/** ParametersHolder.elementAt, under the obfuscated name that ModuleDefinition3 calls. */
fun ParametersHolder.a(index: Int, clazz: KClass<*>): Any? = elementAt(index, clazz)
