/*
 * Drives the good-morning screen around one shared MorningUiState. On creation it copies two
 * settings flags into that state. It builds MorningStats from the most recent sleep session on the
 * IO dispatcher and posts the result on Main. It also keeps collecting the morning details and the
 * mailing-list name into the same state. User actions update that state, save a sleep rating on
 * the latest session, or emit one-off events through two channels that the screen collects as
 * finishEvents and ratingRequests.
 */
package app.chartui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.alarm4.DreamEntryRepository
import app.alarm4.MailingListRepository
import app.core.FactsAndWisdomsRepository
import app.core.PickedMorningDetails
import app.sound.SoundEntry
import com.dorbenor.app.model.SleepRating
import com.dorbenor.app.ui.model.MorningDetailUiItem
import com.dorbenor.app.ui.track.TrackWidgetsDefaults.Thumb
import app.core.RatingPromptEligibility
import app.core.SleepSummaryUseCase
import app.prirovel.PersonalGoalRepository
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import app.sleep.async.SleepSessionRepo
import app.theme.ProgressPalette
import app.ui.flow.PelleRexUiState
import app.util.onFirst
import app.sleep.chartrender.summarize
import app.sleep.chartrender.toCircularProgressData
import analytics2.AnalyticsTracker
import com.dorbenor.app.firestore.model.FirestoreMailingListData
import com.dorbenor.app.ui.log.personalisation.PersonalGoalConfigType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class MorningViewModel(
    private val settings : SleepSoundSource,
    private val analytics : AnalyticsTracker,
    private val sessionRepo : SleepSessionRepo,
    private val dailyGoalRepository: DreamEntryRepository,
    private val getDataForTrackDay : SleepSummaryUseCase,
    private val getMorningDetails : FactsAndWisdomsRepository,
    private val shouldShowInAppRating : RatingPromptEligibility,
    private val firestoreRepository: MailingListRepository,
) : ViewModel(), MorningActions {
    var lastDayStart: Long = -1
    /**
     * Exposed as a plain field with no getter; the screen reads this one instance, and each
     * coroutine below writes into it.
     */
    @JvmField
    val uiState = MorningUiState()
    init {
        uiState.apply {
            // The cast throws if the injected source is not a SettingsStore, so construction needs
            // that implementation.
            val settings = settings as SettingsStore
            val weatherForecast = settings.weatherForecastEnabled
            weatherForecastEnabled.value = weatherForecast

            val softAwakening = settings.gentleAwakeningEnabled
            softAwakeningEnabled.value =
                softAwakening
        }

        viewModelScope.launch(Dispatchers.IO) {
            // With no recorded session the job ends here and morningStats keeps its initial value.
            val session = sessionRepo.sessionDao.getRecentSession() ?: return@launch
            session.run {
                val data = listOf(this)
                // Summarises the single session to get its fall-asleep and wake-up seconds of day.
                val wakeupFallAsleep = data.summarize()
                val config =
                    PersonalGoalRepository.configFor(PersonalGoalConfigType.SLEEP_DURATION)
                // The user's stored tier key picks an entry of the sleep-duration config's tiers,
                // which is passed with the default duration palette to build the progress items.
                val preference = getDataForTrackDay.personalisationRepository.readTier(PersonalGoalConfigType.SLEEP_DURATION)
                val durationDatums = wakeupFallAsleep.toCircularProgressData(
                    config.tiers[preference.key],
                    ProgressPalette.Default.duration
                )

                // Subtracts the awake and asleep durations from the session's total seconds,
                // truncates to Int and converts back to a Duration; for example, 28800 − 1800 −
                // 25200 gives 1800 seconds.
                val timeInBed =
                    (durationSeconds - this.awakeDuration - this.asleepTime).toInt().toDuration(DurationUnit.SECONDS)
                val fellAsleep = getDataForTrackDay.timeFormatter.run {
                    wakeupFallAsleep.fellAsleepSecondsOfDay.toDateTimeModel()
                }
                val wokeUp =  getDataForTrackDay.timeFormatter.run {wakeupFallAsleep.wokeUpSecondsOfDay.toDateTimeModel()}
                val morningStats =
                    MorningStats(
                        durationDatums,
                        timeInBed,
                        fellAsleep,
                        wokeUp)
                // Switches to Main, the dispatcher the other viewModelScope collectors run on, so
                // this write happens on the same thread as the other state updates.
                withContext(Dispatchers.Main) {
                    this@MorningViewModel.uiState.morningStats.value = morningStats
                }
            }
        }



        viewModelScope.launch {
            // collectLatest cancels an unfinished block when a new value arrives, but the block
            // only assigns, so each emission lands in details.
            morningFlow()
                .onFirst { details -> analytics.logGoodMorningScreenShown(details) }
                .collectLatest {
                    uiState.details.value = it
                }
        }

        viewModelScope.launch {
            // A null document or a missing name leaves userName empty.
            firestoreRepository.mailingListFlow().collectLatest { data: FirestoreMailingListData? ->
                uiState.userName = data?.name ?: ""
            }
        }
    }

    suspend fun morningFlow() : Flow<SelectedMorningDetails> {
        // Each loaded value is cast to PickedMorningDetails, so any other type throws, and is then
        // mapped with the goal repository.
        return getMorningDetails.loadFactsAndWisdoms().map { (it as PickedMorningDetails).toSelectedMorningDetails(dailyGoalRepository) }
    }

    /**
     * Buffered, so trySend from the click handlers does not suspend; queued finishes wait until
     * the screen collects them, and each is delivered to a single collector.
     */
    private val finishes = Channel<Boolean>(Channel.BUFFERED)
    /** Each way out of the screen: true opens the sleep stats, false only closes. */
    val finishEvents: Flow<Boolean> = finishes.receiveAsFlow()
    /**
     * Conflated: if several prompts arrive before collection, only the latest one is delivered.
     */
    private val ratingPrompts = Channel<Unit>(Channel.CONFLATED)
    /** Each time the store's rating prompt is due. */
    val ratingRequests: Flow<Unit> = ratingPrompts.receiveAsFlow()

    /** The favourite ids flow of the details re-emits, so the mark follows. */
    override fun onMorningDetailFavoriteClicked(item: MorningDetailUiItem.BackendProvidedDetail) {
        // Toggles membership. Clicking b in ids {a, b} gives {a}, and clicking c gives {a, b, c};
        // assigning the new set is what makes the flow re-emit.
        val ids = settings.morningDetailsFavoriteIds
        val id = item.detail.id
        settings.morningDetailsFavoriteIds = if (id in ids) ids - id else ids + id
    }

    override fun onRatingButtonClick(item: SoundEntry, thumb: Thumb?) {
        // Each pair whose sound entry equals item gets the new thumb, including null, which clears
        // it; a list without item stays unchanged.
        uiState.ratings = uiState.ratings.map { if (it.first == item) item to thumb else it }
    }

    /** A new rating goes on the latest session; then the rating prompt comes when it is due. */
    override fun onSleepRatingChanged(value: Float) {
        // Values are compared after truncation, so moving from 3.2 to 3.9 while 3 is stored does
        // nothing.
        if (value.toInt() == uiState.sleepRating) return
        uiState.sleepRating = value.toInt()
        // The in-memory rating changes at once; saving runs on IO and is skipped when no session
        // exists.
        viewModelScope.launch(Dispatchers.IO) {
            val dao = sessionRepo.sessionDao
            val session = dao.getRecentSession() ?: return@launch
            dao.updateSleepSession(session.copy(sleepRating = SleepRating.fromValue(value.toInt())))
            // The count returned by the DAO decides eligibility; send on the conflated channel
            // does not suspend.
            if (shouldShowInAppRating.shouldShowRatingPrompt(dao.countSessionsWithSleepRating(0))) ratingPrompts.send(Unit)
        }
    }

    override fun onViewSleepStatsClicked() {
        // true asks the screen to open the sleep stats; the trySend result is not checked.
        finishes.trySend(true)
    }

    override fun onCloseClicked() {
        finishes.trySend(false)
    }
}
