package v1

import androidx.compose.ui.Modifier

/*
 * Compose UI's Modifier and Alignment under the short names that the tree's hand-written
 * composable bodies use. Each hands on to the library.
 */

typealias r_2 = Modifier

