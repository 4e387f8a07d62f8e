package app.onboarding.model

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.billing2.SubscriptionDetails
import app.bedtime.reminder.ReminderFormState
import app.ui.common.GoalOption
import com.dorbenor.app.ui.model.UpgradeSubscriptionUiItem
import com.dorbenor.app.ui.onboarding.OnboardingPage
import org.threeten.bp.LocalTime

/**
 * The onboarding screen's state, one object shared by OnboardingViewModel, which writes it, and the
 * pages that draw it. Compose state, so a page redraws when a value changes.
 */
class OnboardingUiState {
    var page by mutableStateOf(OnboardingPage.Intro)
    var canSkip by mutableStateOf(false)

    /** The close button and the continue buttons of the video page are shown while this is true. */
    val showControls = mutableStateOf(true)

    /** The goals survey: every goal with whether it is chosen. */
    var goals by mutableStateOf(emptyList<GoalOption>())

    /** The plan preselected on the new upgrade screen. */
    var selectedPlan by mutableStateOf<SubscriptionDetails?>(null)

    val subscription = Subscription()
    val bedtimeReminder = BedtimeReminder()

    /** The weekday options of the bedtime reminder step, keyed by day (0 = Sunday). */
    val options: BedtimeReminder get() = bedtimeReminder

    /** The bedtime reminder page's number wheel: the hour of the reminder's time. */
    val age: MutableState<Int> = object : MutableState<Int> {
        override var value: Int
            get() = bedtimeReminder.time.value.hour
            set(hour) {
                bedtimeReminder.time.value = bedtimeReminder.time.value.withHour(hour)
            }

        override fun component1() = value

        override fun component2(): (Int) -> Unit = { value = it }
    }

    /** The e-mail page's text field, which the newsletter signs up. */
    val name = Name()
    val newsletter = Newsletter(name)

    /** The back key goes back a page on every page but the first. */
    val canGoBack: Boolean get() = page.ordinal > 0
    val currentPage: OnboardingPage get() = page

    /** The upgrade page. */
    class Subscription {
        var isNewUpgradeScreen by mutableStateOf(false)
        var redeemCodeEnabled by mutableStateOf(false)
        var isSubscribed by mutableStateOf(false)
        var isShowing by mutableStateOf(false)

        /** The plan offered on the old upgrade screen, null until the store has answered. */
        var value by mutableStateOf<UpgradeSubscriptionUiItem?>(null)

        var subscriptionItem: UpgradeSubscriptionUiItem
            get() = value!!
            set(item) {
                value = item
            }

        fun notify(showing: Boolean) {
            isShowing = showing
        }
    }

    class Name {
        var text by mutableStateOf("")
        var enabled by mutableStateOf(true)
    }

    /** The newsletter e-mail page: the address typed into its field. */
    class Newsletter(private val input: Name) {
        val email: String get() = input.text
    }

    /** The bedtime reminder page: the time and the weekdays, Sunday first. */
    class BedtimeReminder {
        val titleRes = mutableStateOf(0)
        val time = mutableStateOf(defaultTime())
        val days = mutableStateListOf<Boolean>()

        /** Whether each day is chosen, by day key. */
        val selected: List<Boolean> get() = days

        /** The weekday names, by day key. */
        val labels: List<Int> by lazy {
            ReminderFormState(ReminderFormState.DEFAULT_DAYS, ReminderFormState.DEFAULT_BEDTIME).dayLabelIds
        }

        suspend fun loadDefaults() {
            time.value = defaultTime()
            days.clear()
            days.addAll(ReminderFormState.DEFAULT_DAYS.toList())
        }

        private fun defaultTime(): LocalTime {
            val bedtime = ReminderFormState.DEFAULT_BEDTIME
            return LocalTime.of(bedtime / 100, bedtime % 100)
        }
    }
}
