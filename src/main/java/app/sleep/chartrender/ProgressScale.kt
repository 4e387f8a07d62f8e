package app.sleep.chartrender

/** The scale of the statistics' progress rings: a full ring is twelve hours. */
object ProgressScale {
    const val maxSeconds: Double = 12 * 3600.0
}
