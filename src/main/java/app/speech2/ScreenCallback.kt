package app.speech2

import app.home2.SleepAlarmViewModel

/**
 * A derived value of the home screen's state, chosen by [kind]; it is handed the value it gave
 * last. Kind 1 is the alarm's time (hour * 100 + minute) as a Long: the key on which the screen
 * moves its picker when the alarm changes elsewhere. The last value is kept while the time is
 * unchanged.
 */
internal class ScreenCallback(private val viewModel: SleepAlarmViewModel, private val kind: Int) : (Long?) -> Long {
    override fun invoke(previous: Long?): Long = when (kind) {
        1 -> {
            val time = viewModel.getSleepAlarm().time.time.toLong()
            if (previous != null && previous == time) previous else time
        }
        else -> throw IllegalArgumentException("ScreenCallback kind $kind")
    }
}
