package dimens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalDensity

object DimensionConverters {
    /** [px] pixels in dp, at the density of the composition that [composer] is building. */
    @JvmStatic
    @OptIn(InternalComposeApi::class)
    fun toDp(px: Int, composer: Composer): Float = with(composer.consume(LocalDensity)) { px.toDp().value }
}
