package j0

/** A one-argument function under its short name; kind 5 hands each value to [function] and returns its result. */
class v0_2(private val kind: Int, private val function: Function1<Any?, Any?>) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        5 -> function(value)
        else -> throw NoWhenBranchMatchedException()
    }
}
