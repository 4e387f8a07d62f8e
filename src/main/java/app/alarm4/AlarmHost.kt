/*
 * Gives a SleepAlarm as a flow, a current value and LiveData, and takes a SleepAlarm-to-SleepAlarm
 * callback.
 */
package app.alarm4

import app.home2.SleepAlarm

interface AlarmHost {
    val flow: kotlinx.coroutines.flow.Flow<SleepAlarm>

    val currentAlarm: SleepAlarm

    val store: androidx.lifecycle.LiveData<SleepAlarm>

    fun setCallback(callback: SleepAlarm.() -> SleepAlarm)
}
