package app.recording2

/**
 * Only getName is used by SoundClassificationComparator; getCount plays no part in ordering.
 * A tab of the recordings' category filter (AllCategoryTab or CategoryTab); its name is its label.
 */
interface SoundClassificationItem {
    val label: String

    val name: String get() = label

    val count: Int
}
