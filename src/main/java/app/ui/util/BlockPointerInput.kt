package app.ui.util

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

/** Consumes every pointer event on this element, so taps don't reach what lies underneath it. */
fun Modifier.blockPointerInput(): Modifier = pointerInput(Unit) {
    awaitPointerEventScope {
        while (true) {
            awaitPointerEvent().changes.forEach { it.consume() }
        }
    }
}
