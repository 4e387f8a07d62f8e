/*
 * A tab item for all categories together, with a label and count.
 */
package app.recording2

data class AllCategoryTab(
    override val label: String,
    override val count: Int
) : SoundClassificationItem {
    override fun toString(): String = "All(label=$label, count=$count)"
}
