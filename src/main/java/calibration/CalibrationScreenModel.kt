package calibration

/**
 * The calibration screen's model: besides pause and resume it is told when the screen stops.
 */
interface CalibrationScreenModel {
    fun onStop()
}
