package app.storage

/**
 * Holds a function, so the storage value is produced each time storage is invoked rather than
 * fixed at construction.
 */
class StorageHolder(
    val storage: () -> Any?
) : encoding.AudioEncoder {
    /** The tone controller's reading: the stored tone frequency in Hz, null when none is set. */
    val toneFrequency: () -> Int? get() = { storage() as Int? }

    override fun frequency(): Int? = toneFrequency()
}
