/*
 * Supplies view bindings for the calibration screen: a faded ring-wave view factory, setters for
 * three BarState flags, and an updater that shows the ring view only in Belmenia mode and feeds it
 * the latest tone item.
 */
package calibration

import android.content.Context
import android.view.View
import app.mandala2.RingWaveView
import com.dorbenor.app.ui.profile.calibration.CalibrationAudioType

fun ringWaveViewFactory(context: Context): (Context) -> View = {
    val view: View = RingWaveView(context)
    view.alpha = 0.25f
    view
}

inline fun BarState.visibilityA(): (Boolean) -> Unit = {
    flagA.value = it
}

inline fun BarState.visibilityB(): (Boolean) -> Unit = {
    flagB.value = it
}

inline fun BarState.visibilityC(): (Boolean) -> Unit = {
    flagC.value = it
}

/**
 * A null tone item leaves the view's range as it was, but visibility is still updated.
 */
inline fun BarState.visibilityD(): (RingWaveView) -> Unit = { v ->
    v.visibility = if (mode.value == CalibrationAudioType.Belmenia) {
        View.VISIBLE
    } else {
        View.GONE
    }
    toneItem.value?.let { v.updateRange(it.prg, it.rot) }
}
