package app.chart

/** An offset packed in one value: x in the high 32 bits, y in the low 32 bits. */
class ChartOffsetValue(@JvmField val value: Long)
