package j3

import androidx.compose.ui.text.style.TextAlign

/*
 * Compose's TextAlign built from its Int value as compiled code holds it (1 Left, 2 Right, 3 Center, 4 Justify,
 * 5 Start, 6 End), under the short name that the tree's hand-written composable bodies call.
 */
fun j_2(value: Int): TextAlign = TextAlign.values().getOrElse(value - 1) { TextAlign.Unspecified }
