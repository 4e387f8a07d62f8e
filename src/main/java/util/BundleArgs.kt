package util

import android.media.AudioRecord
import android.os.Bundle
import app.collections.ImmutableCollection

/**
 * Small shared helpers.
 */
object BundleArgs {
    /**
     * Packs up to eight bytes into a Long, the first byte lowest, as a RIFF file stores its chunk ids
     * (written back little-endian): "RIFF" gives 0x46464952.
     */
    @JvmStatic
    fun bytesToLong(bytes: ByteArray): Long =
        bytes.foldRight(0L) { b, acc -> (acc shl 8) or (b.toLong() and 0xFF) }

    /** Stops [record] if it is recording, then frees its native resources. */
    @JvmStatic
    fun releaseAudioRecord(record: AudioRecord) {
        if (record.recordingState == AudioRecord.RECORDSTATE_RECORDING) record.stop()
        record.release()
    }

    /** A read-only list of the elements, in the order given. */
    @JvmStatic
    fun <E> immutableListOf(vararg elements: E): ImmutableCollection<E> = ImmutableElements(elements.toList())

    /** The value stored under [key] in a fragment's arguments, or null. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun read(bundle: Bundle, key: String): Any? = bundle.get(key)

    /** The same as [read], under the name that other callers use. */
    @JvmStatic
    fun get(bundle: Bundle, key: String): Any? = read(bundle, key)

    /** The Long stored under [key]; a missing key is an error. */
    @JvmStatic
    fun requireLong(bundle: Bundle, key: String): Long {
        require(bundle.containsKey(key)) { "Missing argument $key" }
        return bundle.getLong(key)
    }

    /** The Boolean stored under [key]; a missing key is an error. */
    @JvmStatic
    fun requireBoolean(bundle: Bundle, key: String): Boolean {
        require(bundle.containsKey(key)) { "Missing argument $key" }
        return bundle.getBoolean(key)
    }

    /** The same as [requireLong], under the name that other callers use. */
    @JvmStatic
    fun getLong(bundle: Bundle, key: String): Long = requireLong(bundle, key)

    /** The same as [requireBoolean], under the name that other callers use. */
    @JvmStatic
    fun getBoolean(bundle: Bundle, key: String): Boolean = requireBoolean(bundle, key)

    /** A read-only copy of [elements], in their order. */
    @JvmStatic
    fun <E> toList(elements: List<E>): List<E> = ImmutableElements(elements.toList())

    private class ImmutableElements<E>(private val elements: List<E>) : ImmutableCollection<E>, List<E> by elements {
        override fun equals(other: Any?): Boolean = elements == other

        override fun hashCode(): Int = elements.hashCode()

        override fun toString(): String = elements.toString()
    }
}
