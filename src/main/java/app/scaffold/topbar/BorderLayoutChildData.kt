/*
 * Wraps an Alignment so it can be attached to a modifier; equality, hashing and the text form use
 * only the alignment, so two instances built with different inspector info but equal alignments
 * are equal.
 */
package app.scaffold.topbar

import androidx.compose.ui.layout.b1_2
import c4.v_2
import androidx.compose.ui.unit.Density

/**
 * Parent data carrying the [alignment] of a child.
 *
 * @see BorderLayoutModifier.alignBy
 */
class BorderLayoutChildData(
    val alignment: Alignment,
    inspectorInfo: Function1<*, *>,
) : v_2(inspectorInfo, 6), b1_2 {
    override fun Density.g0(): Any? = this@BorderLayoutChildData

    override fun hashCode(): Int = alignment.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class test makes subclass instances unequal even when their alignments match.
        if (other?.javaClass != BorderLayoutChildData::class.java) return false
        other as BorderLayoutChildData

        if (this.alignment != other.alignment) return false

        return true
    }

    override fun toString(): String {
        return "BorderLayoutChildData(alignment=$alignment)"
    }
}
