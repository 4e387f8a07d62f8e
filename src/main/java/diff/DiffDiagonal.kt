package diff

/** size matching rows, starting at old position x and new position y. */
class DiffDiagonal(
    @JvmField val x: Int,
    @JvmField val y: Int,
    @JvmField val size: Int,
) {
    fun endX(): Int = x + size

    fun endY(): Int = y + size
}
