package app.indicators

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ListIndicators {
    /** A down arrow below a list, showing that it scrolls further. */
    @Composable
    fun ScrollHint(modifier: Modifier = Modifier) {
        Icon(Icons.Filled.KeyboardArrowDown, contentDescription = null, modifier = modifier)
    }
}
