package playback

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import com.dorbenor.app.ui.sounds.VolumeLabelProvider

/**
 * The alarm volume control of the alarm sounds screen: the step [state] (an index into
 * VolumeLevels.LEVELS) with the [icon] and [label] of that step (VolumeLabelProvider kinds 0 and 1).
 */
@Suppress("UNCHECKED_CAST")
class PlaybackToggle(kind: Int) {
    @JvmField val state = mutableIntStateOf(0)
    val icon: State<Int> = derivedStateOf(VolumeLabelProvider(this, 0) as () -> Int)
    val label: State<Int> = derivedStateOf(VolumeLabelProvider(this, 1) as () -> Int)
}
