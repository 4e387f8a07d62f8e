/*
 * Holds a text, a selection packed into a Long and the platform TextClassification for that text.
 * It gives the holder value semantics: equals, hashCode and toString are all built from these
 * three fields.
 */
package androidx.compose.foundation.text.selection

import androidx.compose.ui.text.*
import android.view.textclassifier.TextClassification

class TextClassificationResult(
    @JvmField val text: CharSequence,
    @JvmField val selection: Long,
    @JvmField val textClassification: TextClassification,
) {

    /**
     * Checks identity first, then type, then each field in order, returning false at the first
     * mismatch. The selection is compared through TextRange.b rather than with ==.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TextClassificationResult) {
            return false
        }
        if (text != other.text) {
            return false
        }
        if (!androidx.compose.ui.text.TextRange.b(selection, other.selection)) {
            return false
        }
        if (textClassification != other.textClassification) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Starts from the text's hash times 31, folds in the selection through a_2.c, then adds
        // the classification's hash.
        val result = kotlin.collections.unsigned.a_2.c(text.hashCode() * 31, 31, selection)
        return textClassification.hashCode() + result
    }

    override fun toString(): String {
        // The selection is printed through TextRange.h, not as its raw Long.
        return "TextClassificationResult(text=" + text + ", selection=" + androidx.compose.ui.text.TextRange.h(selection) +
            ", textClassification=" + textClassification + ")"
    }
}
