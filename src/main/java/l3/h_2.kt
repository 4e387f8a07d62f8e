package l3

/**
 * Compose UI's DpSize in its boxed form under the short name that the composable bodies use: [a] is
 * the packed value, width (dp) in the high 32 bits and height (dp) in the low 32 bits.
 */
class h_2(@JvmField val a: Long) {
    companion object {
        /** the width in dp of a packed size */
        @JvmStatic fun b(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

        /** the height in dp of a packed size */
        @JvmStatic fun a(packed: Long): Float = Float.fromBits(packed.toInt())
    }
}
