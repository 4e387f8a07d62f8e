package app.track

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import com.dorbenor.app.ui.track.TrackWidgetsDefaults

/** A thumb icon, up or down, in [activeColor] when [thumb] points its way, else in [inactiveColor] (ThumbIconLambda). */
@Composable
fun RatingButton(thumb: TrackWidgetsDefaults.Thumb?, directionUp: Boolean, activeColor: Color, inactiveColor: Color) {
    ThumbIconLambda(thumb, activeColor.value.toLong(), inactiveColor.value.toLong(), if (directionUp) 0 else 1)
        .invoke(currentComposer, 0)
}
