package k0

/** The layout library's argument check under the short name that the compiled bodies call. */
object a_2 {
    /** throwIllegalArgumentException */
    @JvmStatic
    fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
