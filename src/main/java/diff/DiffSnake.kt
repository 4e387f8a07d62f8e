package diff

/**
 * A snake of the diff: from (startX, startY) to (endX, endY), at most one insert or remove step
 * followed by matching rows. reverse marks a snake found by the backward search.
 */
class DiffSnake {
    var startX = 0
    var startY = 0
    var endX = 0
    var endY = 0
    var reverse = false

    /** The number of matching rows in the snake. */
    fun diagonalSize(): Int = Math.min(endX - startX, endY - startY)
}
