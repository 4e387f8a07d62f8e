package app.collections

/**
 * A read-only copy of the elements as an [ImmutableList]; a list that already is one is returned as it is.
 */
fun <E> Iterable<E>.toImmutableList(): ImmutableList<E> =
    this as? ImmutableList<E> ?: ImmutableListCopy(toList())

private class ImmutableListCopy<E>(private val elements: List<E>) : ImmutableList<E>, List<E> by elements {
    override fun equals(other: Any?): Boolean = elements == other

    override fun hashCode(): Int = elements.hashCode()

    override fun toString(): String = elements.toString()
}
