package y

/** The default content key of a crossfade: each state is its own key. */
object b0_2 {
    @JvmField
    val a: (Any?) -> Any? = { it }
}
