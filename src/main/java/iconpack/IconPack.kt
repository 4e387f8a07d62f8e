package iconpack

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

// The close icon that the sheets label with navigation_close.
object IconPack {
    fun labeledIcon(): ImageVector = Icons.Default.Close
}
