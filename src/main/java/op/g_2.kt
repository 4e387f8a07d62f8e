package op

/** Small value helpers under the short name that the compiled bodies call. */
object g_2 {
    /** The opacity of something shown or hidden: 1 when [visible], else [hidden] (0 with the defaults of [mask]). */
    @JvmStatic
    fun A(hidden: Float, mask: Int, visible: Boolean): Float = if (visible) 1f else if (mask and 1 != 0) 0f else hidden
}
