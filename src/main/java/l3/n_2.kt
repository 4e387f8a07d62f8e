package l3

/** ui-unit's TextUnit companion under the short name that the tree's hand-written bodies use, packed (ga.l_2). */
object n_2 {
    /** TextUnit.Unspecified, packed */
    @JvmField
    val c: Long = Float.NaN.toBits().toLong() and 0xFFFF_FFFFL
}
