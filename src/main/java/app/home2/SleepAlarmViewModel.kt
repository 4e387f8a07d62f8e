/*
 * Holds the home screen's Compose snapshot state: the current sleep alarm, banner, premium and
 * referral flags, and labels derived from them. The derived labels call AlarmResourceProvider,
 * which reads the alarm and referral state here, so they recompute when SleepStateCollector writes
 * new values into those fields. derivedStateOf computes only when first read, so the providers may
 * capture this during construction.
 */
package app.home2

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import app.alarm5.AlarmLabelFormatter
import app.billing2.PremiumStatusInfo
import app.theme3.AppGradients
import kotlinx.collections.immutable.toImmutableList
import app.sleep.ui.SleepTimePicker
import app.speech2.ScreenCallback
import com.dorbenor.ui.widget.SleepTimePickerType
import sleep.ui.lambdas.SleepSourceSupplier

class SleepAlarmViewModel(
    val textResources: AlarmLabelFormatter,
    _sleepAlarm: SleepAlarm
) {
    var alarmScope: SleepTimePicker? = null
    val banner = mutableStateOf<AdBanner?>(null)

    /**
     * This stays at 5 until a collected index and alarm pair overwrites it.
     */
    val dayIndices = mutableIntStateOf(5)
    val premiumStatus = mutableStateOf<PremiumStatusInfo?>(null)

    fun getSleepAlarm(): SleepAlarm = sleepAlarmState.value

    /**
     * Every derived label reads this through getSleepAlarm, so replacing the alarm makes them all
     * recompute on their next read.
     */
    val sleepAlarmState = mutableStateOf(_sleepAlarm)
    val alarmSoundLabel = derivedStateOf(
        AlarmResourceProvider<String>(this@SleepAlarmViewModel, 0)
    )
    val alarmTypeLabel = derivedStateOf(
        AlarmResourceProvider<String>(this@SleepAlarmViewModel, 1)
    )
    val alarmTypeLowercase = derivedStateOf(
        AlarmResourceProvider<String>(this@SleepAlarmViewModel, 2)
    )

    val wakeWindowInfo = derivedStateOf(
        SleepSourceSupplier(this, 2)
    )

    val wakeWindowLabel = derivedStateOf(
        AlarmResourceProvider<String>(this@SleepAlarmViewModel, 3)
    )
    val isPremiumPending = mutableStateOf(false)
    /**
     * This is null while no referral token is found; otherwise it holds the whole days left, never
     * below 0.
     */
    val referralDaysLeft = mutableStateOf<Int?>(null)

    /** The home screen's referrals badge shows while a referral reward runs (its days left known). */
    val showReferrals = derivedStateOf { referralDaysLeft.value != null }

    /** The colours of the home screen's sleep button, its gradient left to right. */
    val sleepButtonColors = mutableStateOf(AppGradients.sleepButton.toImmutableList())

    companion object {
        // values() copies the array on each call, so it is built once here and shared by all
        // instances.
        val types = SleepTimePickerType.values()
    }

    val giftIcon = derivedStateOf(
        AlarmResourceProvider<Int>(this@SleepAlarmViewModel, 4)
    )

    /**
     * Each computation passes the previous result to the callback (0 the first time) and keeps the
     * new result for the next one. previous is a plain variable, so changing it does not itself
     * cause a recomputation.
     */
    val remainingTime = run {
        val factory = ScreenCallback(this, 1)
        var previous: Long? = 0L
        derivedStateOf { factory(previous).also { previous = it } }
    }
}
