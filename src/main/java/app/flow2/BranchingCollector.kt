/*
 * A FlowCollector that transforms each incoming value before passing it to a downstream collector.
 * The integer stateIndex, fixed at construction, picks one of a set of transformations. Each emit
 * casts the value to the type its branch expects, then either derives a result and forwards it, or
 * acts as a filter that forwards the value or drops it. A value of the wrong type for the chosen
 * branch throws ClassCastException. Any stateIndex without its own branch falls into the last one,
 * which expects a Number.
 */
package app.flow2

import android.os.SystemClock
import app.billing2.PremiumStatusInfo
import app.billing2.PricingPhase
import app.discover.DiscoverItemHolder
import app.recording2.SoundRecordingUiState
import app.sound.CustomSoundscapeItem
import app.subscription.upgrade.AnnualPlan
import app.subscription.upgrade.MonthlyPlan
import app.database.Soundscape
import app.math.MathUtils
import app.text.TextRes
import app.util.arranged
import com.dorbenor.app.R
import com.dorbenor.app.billing.SubscriptionKey
import com.dorbenor.app.ui.discover.DiscoverItem
import com.dorbenor.app.ui.model.UpgradeSubscriptionUiItem
import com.dorbenor.app.ui.track.TrackUiState
import com.dorbenor.ui.bar.BottomNavigationLayers
import kotlinx.coroutines.flow.FlowCollector
import time.Clock2

class BranchingCollector(
    val downstream: FlowCollector<Any?>,
    val stateIndex: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (stateIndex) {
    3 ->
    {
        var value = value as Unit
        run {
        // The incoming Unit is ignored, so every upstream signal yields a fresh Clock2.today()
        // reading.
        val c = Clock2.today()
        downstream.emit(c)
        }
    }
    4 ->
    {
        val pair = value as Pair<*, *>
        val trackId = pair.first as Int?
        val activeSessionPlaylistId = (pair.second as Number).toInt()
        run {
        val timestamp = SystemClock.elapsedRealtime()
        // A null trackId can never equal the Int session id, so it always gives Full. For example,
        // 5 and 5 give SelectedSession, while 5 and 6 give Full.
        val reloadType = if (trackId == activeSessionPlaylistId)
        TrackUiState.ReloadType.SelectedSession
    else
        TrackUiState.ReloadType.Full
        // The elapsedRealtime stamp differs on each emission, so downstream sees a new pair even
        // when the reload type repeats.
        timestamp to reloadType
        }.let {
        downstream.emit(it)
        }
    }
    7 ->
    {
        var value = value as SoundRecordingUiState
        run {
        value.selectedCategory
        }.let {
        downstream.emit(it)
        }
    }
    10 ->
    {
        var value = value as app.billing2.PremiumStatusInfo
        run {
        value.status
        }.let {
        downstream.emit(it)
        }
    }
    11 ->
    {
        var value = value as app.billing2.PremiumStatusInfo
        run {
        value.filteredSubscriptions.entries.map { (subscriptionKey, productDetails) ->
        UpgradeSubscriptionUiItem(subscriptionKey, productDetails)
    }.let {
        // The items are ordered by arranged() before the search, so if several items carry the
        // ANNUAL key, the first one in that order is used. DEFAULT is used when none is annual,
        // including when the map is empty.
        val subscription = it.arranged().firstOrNull { item -> item.subscriptionKey == SubscriptionKey.ANNUAL }

        subscription ?: UpgradeSubscriptionUiItem.DEFAULT
    }
        }.let {
        downstream.emit(it)
        }
    }
    12 ->
    {
        var value = value as app.billing2.PremiumStatusInfo
        run {
        val annualSubscription = value.subscriptions[SubscriptionKey.ANNUAL]
        val monthlySubscription = value.subscriptions[SubscriptionKey.MONTHLY]

        // The monthly cost is micros divided by one million, then by the plan length in months.
        // For example, 59,990,000 micros over 12 months gives about 4.999 per month.
        val annualPlan = annualSubscription?.let { subscription ->
        val annualPricePerMonth = subscription.defaultPlan.priceMicros / 1e6 / subscription.defaultPlan.period.toMonths()
        // annualPricePerMonth = (1 - x) * monthlyPrice
        // x = 1 - annualPricePerMonth / monthlyPrice
        val freeTrialDurationInDays = subscription.freePlan?.period?.toDuration()?.toDays()?.toInt()
        // A 14-day or 7-day trial shows fixed trial text instead of savings. For any other trial
        // length, or with no trial, the savings percentage is shown, or null when there is no
        // monthly plan.
        val savingsText = when (freeTrialDurationInDays) {
        14 -> TextRes.fromResource(R.string.BTN_14_DAYS_FREE)
        7 -> TextRes.fromResource(R.string.BTN_7_DAYS_FREE)
        else -> monthlySubscription?.let {
        val monthlyPricePerMonth = it.defaultPlan.priceMicros / 1e6 / it.defaultPlan.period.toMonths()
        // For example, an annual plan costing 5.0 per month against a monthly plan costing 10.0
        // gives (1 - 0.5) * 100 = 50, shown as "50%".
        val percentage = (1 - annualPricePerMonth / monthlyPricePerMonth) * 100
        TextRes.fromFormat(R.string.MARKETING_SAVE_PERCENT, "${MathUtils.round(percentage)}%")
    }
    }

        val txtOneTimePrice = subscription.defaultPlan.price
        val txtPricePerMonth = PricingPhase.formatPricePerMonth(subscription.defaultPlan)
        AnnualPlan(
        subscriptionDetails = subscription,
        price = txtOneTimePrice,
        pricePerMonth = txtPricePerMonth,
        highlight = savingsText,
    )
    }

        val monthlyPlan = monthlySubscription?.let { subscription ->
        val txtPricePerMonth = subscription.defaultPlan.price
        MonthlyPlan(
        subscriptionDetails = subscription,
        pricePerMonth = txtPricePerMonth,
    )
    }
        // Either element of the pair is null when its subscription key is missing from the map.
        annualPlan to monthlyPlan
        }.let {
        downstream.emit(it)
        }
    }
    16 ->
    {
        var value = value as Number
        run {
        // toInt truncates before scaling, so 75.9 becomes 75 and is emitted as 0.75.
        value.toInt().toFloat() / 100f
        }.let {
        downstream.emit(it)
        }
    }
    15 ->
    {
        var value = value as String
        run {
        value
        }.let {
        // Every other string is dropped, so downstream only ever receives "toneFrequency".
        if (it == "toneFrequency") {
        downstream.emit(it)
    }
        }
    }
    14 ->
    {
        var value = value as Pair<*, *>
        run {
        // The contents of the pair are ignored; only the moment of arrival matters.
        Clock2.now()
        }.let {
        downstream.emit(it)
        }
    }
    13 ->
    {
        var value = value as List<Soundscape>
        run {
        value.map { CustomSoundscapeItem(it) }
        }.let {
        downstream.emit(it)
        }
    }
    9 ->
    {
        var value = value as List<DiscoverItem>
        run {
        value.map { DiscoverItemHolder(it) }
        }.let {
        downstream.emit(it)
        }
    }
    8 ->
    {
        var value = value as Number
        run {
        value.toInt().toFloat() / 100f
        }.let {
        downstream.emit(it)
        }
    }
    5 ->
    {
        var value = value as BottomNavigationLayers
        run {
        value.itemBarHeight
        }.let {
        downstream.emit(it)
        }
    }
    6 ->
    {
        var value = value as BottomNavigationLayers
        run {
        value.fullContainerHeight
        }.let {
        downstream.emit(it)
        }
    }
    0 ->
    {
        var value = value as Boolean
        // Branches 0 and 1 discard the Boolean and emit Unit for every value, whether true or
        // false.
        run {
        Unit
        }.let {
        downstream.emit(it)
        }
    }
    1 ->
    {
        var value = value as Boolean
        run {
        Unit
        }.let {
        downstream.emit(it)
        }
    }
    2 ->
    {
        var value = value as Boolean
        run {
        // Only true passes through, and false values are dropped.
        value == true
        }.let {
        if (it) {
        downstream.emit(value)
    }
        }
    }
    else ->
    {
        var value = value as Number
        run {
        // Values are compared after toInt truncation, so -1.5 is dropped as well. Every other
        // value is forwarded unchanged, in its original Number type.
        value.toInt() != -1
        }.let {
        if (it) {
        downstream.emit(value)
    }
        }
    }
}
    }
}
