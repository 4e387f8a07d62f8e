package diff

/** Orders diagonals by their old-list start. */
class DiffComparator : Comparator<DiffDiagonal> {

    override fun compare(a: DiffDiagonal, b: DiffDiagonal): Int = a.x - b.x

    companion object {
        @JvmField
        val INSTANCE = DiffComparator()
    }
}
