package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Material's modal bottom sheet helpers under the short name that the compiled bodies call. */
object z5_2 {
    /** rememberModalBottomSheetState(skipPartiallyExpanded = true): a sheet that opens fully or not at all. */
    @JvmStatic
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun f(changed: Int, mask: Int, composer: Composer): SheetState {
        val body: @Composable () -> SheetState = { rememberModalBottomSheetState(skipPartiallyExpanded = true) }
        return (body as (Composer, Int) -> SheetState).invoke(composer, 0)
    }
}
