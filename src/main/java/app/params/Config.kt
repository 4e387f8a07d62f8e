package app.params

import org.koin.core.parameter.ParametersHolder

/**
 * Koin's definition parameters under the name that app.di.ViewModelFactory (Java) casts its second argument to;
 * AppModule hands each such definition its parameters wrapped in this class.
 */
class Config(holder: ParametersHolder) : ParametersHolder(holder.values.toMutableList(), holder.useIndexedValues)
