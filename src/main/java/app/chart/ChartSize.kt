package app.chart

/** The space to place in, packed in one value: its width in the high 32 bits, its height in the low 32 bits. */
class ChartSize(@JvmField val value: Long) {
    companion object {
        @JvmStatic
        fun width(packed: Long): Int = (packed shr 32).toInt()

        @JvmStatic
        fun height(packed: Long): Int = packed.toInt()
    }
}
