package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

/** The app's icons that the compiled bodies read by role. */
object AppIcons {
    /** A sheet's navigation icon: the close cross. */
    @JvmStatic
    fun navigationIcon(): ImageVector = Icons.Default.Close
}
