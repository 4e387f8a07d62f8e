package app.recording2

/**
 * A tab of the recordings' category filter: the "all" tab or one category's tab. The Kotlin copy
 * of SoundClassificationItem.java, whose getters a Kotlin data class can't override.
 */
interface SoundClassificationItem {
    val label: String

    val count: Int
}
