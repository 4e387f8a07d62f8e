package yr

/** kotlin.ranges' coercions under the short name that the compiled bodies call. */
object p_2 {
    /** coerceIn(minimumValue, maximumValue) */
    @JvmStatic
    fun c(value: Float, minimumValue: Float, maximumValue: Float): Float = value.coerceIn(minimumValue, maximumValue)
}
