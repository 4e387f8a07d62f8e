package app.ui.media

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import com.dorbenor.ui.widget.VideoPlayerScale
import theme.LocalAppColors

/**
 * The onboarding video's place. The app ships no video, so this is a plain placeholder: a solid
 * panel, and the video counts as finished at once ([onFinished]), so the page's controls show.
 */
@Composable
fun VideoPlayer(modifier: Modifier = Modifier, onFinished: () -> Unit, scale: VideoPlayerScale) {
    val finished = rememberUpdatedState(onFinished)
    LaunchedEffect(Unit) { finished.value() }
    Box(modifier.aspectRatio(if (scale == VideoPlayerScale.Zoom) 9f / 16f else 16f / 9f).background(LocalAppColors.current.cardBackground))
}
