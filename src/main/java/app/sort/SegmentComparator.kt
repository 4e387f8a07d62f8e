package app.sort

import com.dorbenor.app.model.sound.CustomSound

/** The mixer's orders, by [kind]: 13 the sounds by name, any other the enum's own order. */
class SegmentComparator(val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        13 -> (a as CustomSound).name.compareTo((b as CustomSound).name)
        else -> (a as Enum<*>).ordinal.compareTo((b as Enum<*>).ordinal)
    }
}
