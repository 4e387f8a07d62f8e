package sizes

import androidx.compose.ui.unit.dp

/** The app logo's size at the top of a sheet. */
val LogoSize = 72.dp
