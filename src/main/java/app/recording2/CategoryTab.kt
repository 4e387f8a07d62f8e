/*
 * A tab item tied to one SoundClassificationCategory, with a label and count.
 */
package app.recording2

import com.caltevex.soundrecordings.SoundClassificationCategory

data class CategoryTab(
    override val label: String,
    val type: SoundClassificationCategory,
    override val count: Int
) : SoundClassificationItem {
    override fun toString(): String = "Category(label=$label, type=$type, count=$count)"
}
