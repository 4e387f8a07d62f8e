/*
 * A VolumeRepositoryImpl for a store id that carries a read's exception.
 */
package app.coroutines

class ReadExceptionResult(
    storeId: Int,
    val readException: Throwable,
) : VolumeRepositoryImpl(storeId)
