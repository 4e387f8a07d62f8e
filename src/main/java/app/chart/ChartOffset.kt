package app.chart

/** A placed item's size packed in one value: its width in the high 32 bits, its height in the low 32 bits. */
class ChartOffset(@JvmField val value: Long)
