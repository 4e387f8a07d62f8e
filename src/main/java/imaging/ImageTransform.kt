package imaging

import androidx.compose.ui.Modifier

/** Changes how an image is drawn, by adding to its modifier; `ImageTransform { it }` leaves it as it is. */
fun interface ImageTransform {
    fun transform(modifier: Modifier): Modifier
}
