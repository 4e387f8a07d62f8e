/*
 * Holds one set of wave parameters and derives colorValue once, at construction.
 */
package app.wave2

import app.ui.color.ColorUtils

class WaveParams(
    val depth: Double,
    val crestColor: ShiftingColor,
    val floorColor: ShiftingColor,
    val troughColor: ShiftingColor?,
    val sharpness: BelmeniaRange,
    val wavelength: BelmeniaRange,
    val speed: Float,
    val amplitude: Double,
) {
    /**
     * Takes troughColor's base when one is given; otherwise it blends the floor and crest bases at
     * 0.5.
     */
    val colorValue = troughColor?.base ?: ColorUtils.blend(floorColor.base, 0.5f, crestColor.base)

    companion object
}
