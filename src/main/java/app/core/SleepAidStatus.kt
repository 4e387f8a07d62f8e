/*
 * Pairs the battery monitor with the sleep aid controller; the job slot is null until assigned.
 */
package app.core

import device.BatteryMonitor
import kotlinx.coroutines.Job
import app.alarm4.SleepAidAudioController

class SleepAidStatus(
    val batteryStateProvider: BatteryMonitor,
    val sleepAidRepo: SleepAidAudioController
) {
    var sleepAidStatusSubscription: Job? = null

}
