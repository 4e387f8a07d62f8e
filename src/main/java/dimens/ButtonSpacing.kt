package dimens

/** The gap (dp) between stacked buttons. */
object ButtonSpacing {
    @JvmField
    val gap: Float = 12f
}
