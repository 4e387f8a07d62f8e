package androidx.compose.material3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/** Material 3's ButtonDefaults under the short name that the tree's hand-written bodies use. */
object v_2 {
    /** ButtonDefaults.ContentPadding */
    @JvmField
    val a: PaddingValues = ButtonDefaults.ContentPadding

    /** ButtonDefaults.buttonColors(containerColor), the colour packed in a Long. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(containerColor: Long, composer: Composer): ButtonColors {
        val colors: @Composable () -> ButtonColors = { ButtonDefaults.buttonColors(containerColor = Color(containerColor.toULong())) }
        return (colors as (Composer, Int) -> ButtonColors).invoke(composer, 0)
    }
}
