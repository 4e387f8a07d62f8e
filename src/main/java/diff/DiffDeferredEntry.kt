package diff

/**
 * A removal or insertion whose partner (the other end of a move) has not been reached yet.
 * offset is the row's position counted from the end of the list.
 */
class DiffDeferredEntry(
    @JvmField val posInOwnerList: Int,
    @JvmField val removal: Boolean,
    @JvmField var offset: Int,
)
