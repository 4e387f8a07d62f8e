package pq

/** The picker's index callback: hands the value at the picked index on to [onSelected]. */
class PickedValueCallback(private val onSelected: Function1<Int?, Unit>?, private val values: List<Int>) : (Int) -> Unit {
    override fun invoke(index: Int) {
        onSelected?.invoke(values[index])
    }
}
