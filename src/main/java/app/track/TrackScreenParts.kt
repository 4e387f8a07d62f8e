package app.track

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.height
import app.flow2.ActionInvoker
import app.database.SleepSession
import app.journal.JournalSectionContent
import app.journal.TrackJournalViewModel
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.callback.CallbackAdapter
import app.sleep.ui.CircularProgressIndicatorItem
import com.dorbenor.app.R
import com.dorbenor.app.ui.model.DisplayTime
import com.dorbenor.app.ui.track.TrackUiState.AppRatingState
import com.dorbenor.app.ui.track.TrackUiState.BottomSheet
import components.TintedIcon
import format.formatValue
import kotlinx.collections.immutable.ImmutableList
import kotlin.time.Duration
import theme.LocalColors

/*
 * The parts of the track screen that TrackScreens.kt lays out: the week selector, a session's page,
 * the cards of its stats, the sheets and the screen's sizes.
 */

/** A gradient's colour stops as a vertical brush. */
internal fun Array<Pair<Float, Color>>.toBrush(): Brush = Brush.verticalGradient(*this)

// The session's values under the names that the stats cards read.
internal val SessionTrackData.title get() = styledDate
internal val SessionTrackData.scoreLevel get() = durationProgress
internal val SessionTrackData.scoreValue get() = rating
internal val SessionTrackData.highlightValue get() = timeInBed
internal val SessionTrackData.highlightCaption: AnnotatedString
    get() = timeRange as? AnnotatedString ?: AnnotatedString(timeRange.toString())
internal val SessionTrackData.primaryDuration get() = timeSleeping
internal val SessionTrackData.secondaryDuration get() = fellAsleep
internal val SessionTrackData.summaryText get() = onSet
internal val SessionTrackData.detailText get() = awake

object TrackScreenDefaults {
    val chartHeight: Dp = 280.dp
    val lockedBlurRadius: Dp = 12.dp
}

object StatsDefaults {
    val cardWidth: Dp = 140.dp

    /** Hours and minutes, e.g. "7h 30m". */
    fun formatDuration(duration: Duration): CharSequence =
        duration.toComponents { hours, minutes, _, _ -> "${hours}h ${minutes}m" }

    /** A time of day as the session shows it. */
    @Composable
    fun formatDuration(time: DisplayTime): CharSequence = TrackUiDefaults.formatTime(time)
}

object TrackComponents {
    /** The time-asleep ring of the session and its rating. */
    @Composable
    fun ScoreCard(level: ImmutableList<CircularProgressIndicatorItem>, value: Int, modifier: Modifier) {
        Box(modifier, contentAlignment = Alignment.Center) {
            val progress = level.firstOrNull()
            CircularProgressIndicator(progress = { progress?.endAngle ?: 0f }, modifier = Modifier.fillMaxSize())
            Text(formatValue(value))
        }
    }

    /** One stat of the session with its icon and tint. */
    @Composable
    fun StatCard(label: String, value: CharSequence, modifier: Modifier, showIcon: Boolean, icon: Pair<Int, Color>) {
        Row(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            if (showIcon) TintedIcon(painterResource(icon.first), icon.second, Modifier.size(20.dp))
            Column {
                Text(label)
                Text(value.toString())
            }
        }
    }

    /** Covers the screen while a session is processed. */
    @Composable
    fun LoadingOverlay() {
        Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.4f)), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }
}

/** The weeks with sessions: the week pager shows each week's first day. */
@Composable
fun SessionSelector(uiState: TrackScreenState, eventHandler: ContentRequest, isPagerDragged: Boolean, maxWidth: Dp) {
    val weeks = uiState.getScreenStats().firstDatesOfWeeks
    // A week's first day as the session list shows its nights ("13 December"), light on the top of the page's gradient.
    val dates = org.koin.compose.koinInject<app.date.TimeFormatter>().monthDayFormat
    HorizontalPager(state = uiState.weekItemStore, modifier = Modifier.fillMaxWidth().background(LocalColors.current.gradientStart)) { page ->
        Text(weeks.getOrNull(page)?.let(dates::format) ?: "", Modifier.padding(12.dp), color = LocalColors.current.textPrimary)
    }
}

/** One session's page: the app rating card while it asks, then its date, its phase chart and its stats, once built. */
@Composable
fun TrackDayPage(uiState: TrackScreenState, page: Int, scrollTarget: MutableState<Long>, eventHandler: ContentRequest) {
    val session = uiState.getScreenStats().sessions.getOrNull(page) ?: return
    val stats = uiState.getSessionSummary(session)
    // The app's gradient behind the page, as the stats sheet draws it, with its light content colour.
    CompositionLocalProvider(LocalContentColor provides LocalColors.current.textPrimary) { Column(
        Modifier.fillMaxSize().background(LocalColors.current.backgroundGradient.toBrush()).verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The app rating card, once enough nights are recorded; its answers go to the view model (CallbackAdapter 26).
        val appRating = uiState.appRatingState.value
        if (appRating != AppRatingState.None) {
            val onAppRatingButtonClick = remember(eventHandler) { CallbackAdapter(eventHandler, 26) }
            AppRatingComponents.AppRating(appRating, { onAppRatingButtonClick(if (it) 1 else 0) }, Modifier.fillMaxWidth(), enabled = true)
        }
        if (stats == null) {
            CircularProgressIndicator()
            return@Column
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stats.sessionTrackData.title, Modifier.weight(1f))
            // The session list (ActionInvoker kind 28, onListClicked), then the session's options sheet (LogOptionsFragment).
            val onListClicked = remember(eventHandler) { ActionInvoker(eventHandler, 28) }
            IconButton(onClick = { onListClicked() }) {
                Icon(painterResource(R.drawable.ic_list_text), contentDescription = null, Modifier.size(24.dp))
            }
            IconButton(onClick = eventHandler::onMenuClicked) {
                Icon(painterResource(R.drawable.ic_menu_3dots), contentDescription = stringResource(R.string.pref_section_option_title))
            }
        }
        Text(stats.sessionTrackData.timeRange.toString())
        PhaseChartSection(uiState, stats, eventHandler, Modifier.fillMaxWidth())
        // The session's stats and its rating, as in the stats sheet.
        StatsCards(uiState, eventHandler, stats.sessionTrackData)
        // The night's notes with the add-note action, and its latest dream journal entry.
        JournalSection(session, eventHandler)
        // The debug chart, where the session carries one.
        stats.ralvoNexData?.let { Box(Modifier.fillMaxWidth().height(TrackScreenDefaults.chartHeight)) { StatusPanel(it) } }
        // The session's sound recordings: its volume chart, category tabs and player (a view model per session).
        app.recording2.recordingsScreen(session)
        stats.sessionMergeState?.let { Text(it.text) }
    } }
}

/** The night's notes (the add-note action opens the notes sheet, RenleFen) and its latest dream journal entry (TrackJournalViewModel). */
@Composable
fun JournalSection(
    session: SleepSession,
    eventHandler: ContentRequest,
    viewModel: TrackJournalViewModel = koinViewModel(key = "journal" + session.sleepSessionId) { parametersOf(session.sleepSessionId) },
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        JournalSectionContent(state, 0).invoke(this, currentComposer, 0)
        TextButton(onClick = eventHandler::onAddNoteClicked) { Text(stringResource(R.string.log_option_make_notes)) }
        // A tap on the dream journal part opens the night's journal sheet (the PelleRexList track event).
        Column(Modifier.clickable { eventHandler.onJournalClicked(session.sleepSessionId) }) { JournalSectionContent(state, 1).invoke(this, currentComposer, 0) }
        // The night's daily goal (its text, or the goal prompt): a tap opens the daily goal list.
        val goal = state.goals.firstOrNull() as? app.database.DailyGoal
        TextButton(onClick = { eventHandler.onDailyGoalClicked(goal?.id, session.sleepSessionId) }) {
            Text(goal?.text ?: stringResource(R.string.kotlin_label_set_goal))
        }
    }
}

/** A session's details in the phase sheet: its date and its phases' shares. */
@Composable
fun SessionDetailsPage(uiState: TrackScreenState, sessionData: SessionDayStats, page: Int) {
    val session = uiState.getScreenStats().sessions.getOrNull(page)
    val data = (if (session != null) uiState.getSessionSummary(session) else null) ?: sessionData
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(data.sessionTrackData.title)
        PhaseChartSummary(data)
    }
}

/** Under the phase chart: time asleep and the time range. */
@Composable
fun PhaseChartSummary(sessionData: SessionDayStats) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(StatsDefaults.formatDuration(sessionData.sessionTrackData.primaryDuration).toString())
        Text(sessionData.sessionTrackData.timeRange.toString())
    }
}

/** Under the stats: the rating in words. */
@Composable
fun StatsFooter(uiState: TrackScreenState, eventHandler: ContentRequest, data: SessionTrackData) {
    // A tap rates the night (the sleep rating sheet).
    TextButton(onClick = eventHandler::onSleepRatingClicked, enabled = uiState.isInteractive) { Text(data.ratingTextLong) }
}

/** The open sheet's content: the stats, the phases of the session, or what the icons mean. */
@Composable
fun TrackBottomSheetContent(eventHandler: ContentRequest, loadedUiState: TrackScreenState?, uiState: TrackStateHolder) {
    when (loadedUiState?.bottomSheet?.value) {
        BottomSheet.StatsDetail -> StatsSection(uiState, eventHandler)
        BottomSheet.PhaseDetail -> SessionContent(uiState)
        BottomSheet.IconsDescription -> SleepTipsList()
        else -> Unit
    }
}
