package app.coroutines4

/** The marker object that SharedHolder.INSTANCE_SENTINEL holds: no service provider is set. */
class UndefinedServiceProvider
