package app.me

import androidx.annotation.StringRes
import com.dorbenor.app.ui.me.FollowUsItem

/** One row of the Me screen's help, insights or privacy list; key tells the view model which; an insight's [title] is its article's. */
data class MeListItem(@StringRes val titleRes: Int, val key: String? = null, val title: String? = null)

/** The target shown on the Me screen: id is its value line, value its subtitle. */
data class TargetModel(val id: String?, val value: String)

/** The progress banner's state once the progress can be shown. */
object ProgressAvailable

/** Screens that the Me screen opens; the fragment navigates on each. */
enum class MeDestination {
    SETTINGS, DISCOVER, PROGRESS, RECORDINGS, TARGET, INSIGHTS, PRIVACY, BETA_TESTER, UPGRADE, RESTORE, DEBUG_TOOLS, FAQ, HOW_TO_USE
}

data class MeNavigation(val destination: MeDestination, val key: String? = null) : StatsItem

data class FollowUs(val item: FollowUsItem) : StatsItem

object SaveEvent : StatsItem

object Buffer2 : StatsItem

object MenuItem : StatsItem

object BarState : StatsItem

/** The Me screen's dialog events (debug tools); MailingListSideEffect extends it too. */
abstract class InsightsState

object ReloadSync : InsightsState()

object ConfirmReinitializeApp : InsightsState()

object ConfirmResetStats : InsightsState()

object ConfirmResetAllData : InsightsState()

object CancelDialog : InsightsState()
