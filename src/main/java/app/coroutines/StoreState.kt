package app.coroutines

/**
 * The states of a DataStore's cached value, as Dispatcher's first branch reads them: data with a
 * value, a final state holding the error that closed the store, a failed read, and not read yet.
 */
sealed class StoreState<out T>

class DataState<T>(val value: T) : StoreState<T>()

class FinalState<T>(val exception: Throwable) : StoreState<T>()

class ReadErrorState<T>(val readException: Throwable) : StoreState<T>()

object UninitializedState : StoreState<Nothing>()
