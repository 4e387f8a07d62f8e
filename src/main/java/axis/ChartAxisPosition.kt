package axis

/** The side of a chart that an axis stands on. */
enum class ChartAxisPosition { Start, Top, End, Bottom }
