package rating

import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The sleep rating, 0 to 5 in whole steps; each move hands the new value to [onValueChange]. */
@Composable
fun RatingSlider(value: Float, modifier: Modifier = Modifier, onValueChange: (Float) -> Unit) {
    Slider(value = value, onValueChange = onValueChange, modifier = modifier, valueRange = 0f..5f, steps = 4)
}
