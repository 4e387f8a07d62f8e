package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Material's SliderDefaults under the short name that the compiled bodies call. */
object m8_2 {
    /** SliderDefaults.colors() at the composer's place. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun d(composer: Composer): SliderColors {
        val body: @Composable () -> SliderColors = { SliderDefaults.colors() }
        return (body as (Composer, Int) -> SliderColors).invoke(composer, 0)
    }
}
