package diff

/** A part of the old list (oldStart until oldEnd) and of the new list still to be compared. */
class DiffRange {
    var oldStart = 0
    var oldEnd = 0
    var newStart = 0
    var newEnd = 0

    fun oldSize(): Int = oldEnd - oldStart

    fun newSize(): Int = newEnd - newStart
}
