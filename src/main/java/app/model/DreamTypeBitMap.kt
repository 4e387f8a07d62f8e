package app.model

import com.dorbenor.app.model.DreamType

/** The dream kinds of a journal entry as a bit map: bit [DreamType.bitIndex] set for each kind. */
data class DreamTypeBitMap(val mask: Int) {

    operator fun contains(type: DreamType): Boolean = containsDreamType(mask, type)

    companion object {
        @JvmStatic
        fun containsDreamType(bitMap: Int, type: DreamType): Boolean = bitMap and (1 shl type.bitIndex) != 0
    }
}
