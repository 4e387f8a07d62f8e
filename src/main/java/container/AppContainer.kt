package container

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * Koin's parametersOf under the name its callers use: the values handed to a definition when a
 * view model or a scoped instance is resolved (a sheet's style and variation, a screen's id).
 */
object AppContainer {
    @JvmStatic
    fun create(vararg values: Any?): ParametersHolder = parametersOf(*values)

    @JvmStatic
    fun of(vararg values: Any?): ParametersHolder = parametersOf(*values)
}
