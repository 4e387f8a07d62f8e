package sheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The sheets' shapes: rounded at the top, where a sheet meets the screen behind it. */
object SheetShapes {
    @JvmField
    val top = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
}

/** The app's modal bottom sheet in the compiled form that the composable bodies call. */
object BottomSheets {
    /**
     * Material's ModalBottomSheet in [containerColor] (a packed colour) with the top-rounded shape, closed
     * through [onDismissRequest]; [content] is the sheet's column content (a composable lambda).
     */
    @JvmStatic
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun AppBottomSheet(
        modifier: Modifier?, onDismissRequest: () -> Unit, sheetState: SheetState?, containerColor: Long,
        content: Any, composer: Composer, changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            ModalBottomSheet(
                onDismissRequest = onDismissRequest,
                modifier = modifier ?: Modifier,
                sheetState = sheetState ?: rememberModalBottomSheetState(),
                shape = SheetShapes.top,
                containerColor = Color(containerColor.toULong()),
                content = {
                    if (content is ComposableLambda) content.invoke(this, currentComposer, 0)
                    else (content as Function3<ColumnScope, Composer, Int, Unit>).invoke(this, currentComposer, 0)
                },
            )
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
