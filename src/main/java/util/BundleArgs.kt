package util

/**
 * Small shared helpers.
 */
object BundleArgs {
    /**
     * Packs up to eight bytes into a Long, the first byte highest: "RIFF" gives 0x52494646.
     */
    @JvmStatic
    fun bytesToLong(bytes: ByteArray): Long =
        bytes.fold(0L) { acc, b -> (acc shl 8) or (b.toLong() and 0xFF) }
}
