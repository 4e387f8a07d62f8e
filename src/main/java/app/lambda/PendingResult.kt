package app.lambda

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import com.dorbenor.app.ui.sounds.VolumeLevels
import holder.IntValueHolder

/**
 * A screen's selection held in Compose state; [kind] names the screen. Kind 17 (the gentle
 * awakening volume): [selectedIndex] is the index of the chosen level in ThresholdValues.thresholds,
 * [iconRes] and [labelRes] the icon and label of that level (VolumeLevels).
 */
class PendingResult(val kind: Int) {
    val selectedIndex = IntValueHolder(0)

    val iconRes: State<Int> = derivedStateOf { (VolumeLevels.LEVELS[selectedIndex.intValue] as Pair<*, *>).first as Int }

    val labelRes: State<Int> = derivedStateOf { (VolumeLevels.LEVELS[selectedIndex.intValue] as Pair<*, *>).second as Int }
}
