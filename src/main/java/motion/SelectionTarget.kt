package motion

/**
 * The value a selection animation runs to: 1 for the selected item, [unselected] for the others.
 * [mask] marks which arguments the caller left at their defaults; both are given here.
 */
fun selectionTarget(unselected: Float, mask: Int, selected: Boolean): Float =
    if (selected) 1f else unselected
