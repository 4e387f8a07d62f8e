package app.ui.compose

class WheelScrollCoroutine(
    private val scrollState: l0.z_2,
    private val wheelState: TimeWheelState,
    private val variant: Int,
) : suspend (`is`.d0_2) -> Unit {
    /**
     * Variant 0 drives the hour column and any other value the minute column.
     */
    override suspend fun invoke(scope: `is`.d0_2) {
        when (variant) {
            0 -> {
                // selectedTime() holds hours and minutes as HHMM. 1435 yields 14 here and 35 in
                // the minute branch.
                val distance = wheelState.selectedTime() / 100
                val direction = wheelState.hourOffset
                val target = wr.f_2.e(wheelState.hours, distance, 24, direction)
                val animate = wheelState.animateScroll
                na.d_2.K(scrollState, target, animate)
            }
            else -> {
                val distance = wheelState.selectedTime() % 100
                val direction = wheelState.minuteOffset
                val target = wr.f_2.e(wheelState.minutes.value, distance, 60, direction)
                val animate = wheelState.animateScroll
                na.d_2.K(scrollState, target, animate)
            }
        }
    }
}
