package app.coroutines

/**
 * The base of a store's read results (ReadExceptionResult): the version of the store that the
 * result was read at.
 */
abstract class VolumeRepositoryImpl(val version: Int)
