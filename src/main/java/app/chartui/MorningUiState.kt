package app.chartui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.sleep.ui.CircularProgressIndicatorItem
import app.sound.SoundEntry
import com.dorbenor.app.R
import com.dorbenor.app.ui.model.MorningDetailUiItem
import com.dorbenor.app.ui.track.TrackWidgetsDefaults.Thumb

/**
 * What the morning screen shows: two settings, the last night's stats, the picked details, the user's name, the
 * sleep rating and the rated sounds. The view model writes the states; the screen reads them and the values below.
 */
class MorningUiState {
    val weatherForecastEnabled: MutableState<Boolean> = mutableStateOf(false)
    val softAwakeningEnabled: MutableState<Boolean> = mutableStateOf(false)
    val morningStats: MutableState<MorningStats?> = mutableStateOf(null)
    val details: MutableState<SelectedMorningDetails?> = mutableStateOf(null)
    var userName: String by mutableStateOf("")
    var sleepRating: Int by mutableIntStateOf(0)
    /** The sounds of the night with their thumbs (null: not rated). */
    var ratings: List<Pair<SoundEntry, Thumb?>> by mutableStateOf(emptyList())
    /** Where the screen goes when the morning is done (StateReader kind 0), and whether the rating prompt shows. */
    @JvmField val destinationState: MutableState<FinishedDestination?> = mutableStateOf(null)
    @JvmField val ratingPromptState: MutableState<Boolean> = mutableStateOf(false)

    /** The name that the title greets; empty: the title without a name. */
    val noteText: String get() = userName
    val titleRes: Int get() = R.string.night_screen_morning
    val stats: MorningStats? get() = morningStats.value

    /** The location banner shows while the weather forecast is on (it needs the location). */
    val showBanner: Boolean get() = weatherForecastEnabled.value

    /** The picked goal, fact and wisdom, those that are there, in that order. */
    val items: List<MorningDetailUiItem>
        get() = details.value?.let { listOfNotNull(it.goal, it.fact, it.wisdom) }.orEmpty().map(MorningDetailUiItem::of)
}

/** The rings of the stats chart: the sleep duration against its goal. */
val MorningStats.entries: List<CircularProgressIndicatorItem> get() = durationProgress

/** The chart's time: the time sleeping, in milliseconds from the night's start. */
val MorningStats.startMillis: Long get() = timeSleeping.inWholeMilliseconds
