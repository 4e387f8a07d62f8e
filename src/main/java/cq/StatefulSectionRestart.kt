/*
 * Lets the composer run SliderHelpers.StatefulSection again later with the same clock, modifier,
 * enabled flag and config it first saw.
 */
package cq

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.compose.SliderHelpers
import app.ui.compose.TimePickerContentConfig
import app.ui.compose.TimePickerState

/** Restart of SliderHelpers.StatefulSection: composes it again with the captured arguments. */
class StatefulSectionRestart(
    private val clock: TimePickerState,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val config: TimePickerContentConfig,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        // The int passed to invoke is ignored; the captured flags, with bit 0 set, are what reach
        // i1.b_2.D.
        SliderHelpers.StatefulSection(clock, modifier, enabled, config, composer, i1.b_2.D(changed or 1))
    }
}
