package app.storage

/**
 * Holds a function, so the storage value is produced each time storage is invoked rather than
 * fixed at construction.
 */
class StorageHolder(
    val storage: () -> Any?
)
