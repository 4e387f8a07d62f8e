package effects

import androidx.compose.ui.unit.dp

/** How far locked content is blurred (Modifier.blur, API 31+). */
val blurRadius = 8.dp
