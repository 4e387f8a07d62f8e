/*
 * Builds the recording summary screen's state from a sleep session, its chart segments and
 * recordings paired with their categories. updateWithSegments assigns recordings to the segment
 * time windows they fall in, derives the hour labels for the chart axis and the current
 * recording's offset, then copies the results into the receiving state. Labels and categories are
 * resolved through the classification manager from the interest that findHighestSegment picks.
 */
package app.recording2

import app.database.ClassificationInterest
import app.database.SleepSession
import app.database.SoundChartSegmentWithInterests
import app.database.SoundRecording
import app.database.findHighestSegment
import app.date.TimeFormatter
import app.recording.SoundClassificationManager
import app.resources.ResourceProvider
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import app.res.DialogText
import app.texts.asText
import app.texts.asTextRes
import com.caltevex.soundrecordings.SoundClassificationCategory
import com.dorbenor.app.R
import kotlin.Pair
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.collections.immutable.toImmutableList as W
import app.recording2.SoundClassificationItem as CategoryFilterTab
import org.threeten.bp.temporal.ChronoUnit

class RecordingSummaryPresenter(
    private val classificationManager: SoundClassificationManager,
    private val dateTimeUtils: TimeFormatter,
    private val resources: ResourceProvider,
    private val settings: SleepSoundSource,
) : RecordingSummaryApi {

    // Tabs with zero recordings are dropped unless keepEmpty is set.
    fun buildCategoryTabs(
        list: List<Pair<SoundRecording, SoundClassificationCategory>>,
        includeAll: Boolean,
        keepEmpty: Boolean
    ): kotlinx.collections.immutable.ImmutableList<CategoryFilterTab> {
        // Only categories that occur are keys, so absent ones get a count of zero below.
        val map = list.groupBy { it.second }
        val tabs = mutableListOf<CategoryFilterTab>()
        var totalCount = 0

        // Every enum entry gets a tab, so totalCount equals the size of the list.
        for (category in SoundClassificationCategory.entries) {
            val count = map[category]?.size ?: 0
            tabs.add(CategoryTab(resources.getString(categoryLabelRes(category)), category, count))
            totalCount += count
        }
        // Highest count first; sortBy is stable, so ties keep enum order. Example: counts A=3,
        // B=0, C=1 give A, C, B.
        if (tabs.size > 1) tabs.sortBy { tab -> -tab.count }
        // Inserted after sorting so it stays first: the example becomes All(4), A, C, B.
        if (includeAll) tabs.add(0, AllCategoryTab(resources.getString(R.string.recording_filter_all), totalCount))
        // In the example B is dropped; the All tab also goes when the list is empty.
        if (!keepEmpty) tabs.removeAll { it.count == 0 }
        return tabs.W()
    }

    override fun SoundRecordingEditUiState.createEditState(
        recordingToEdit: Pair<SoundRecording, List<ClassificationInterest>>,
        allRecordings: List<Pair<SoundRecording, SoundClassificationCategory>>,
        session: SleepSession
    ): SoundRecordingEditUiState {
        val recording = recordingToEdit.first
        // The receiver is not read. The tabs keep every category, empty ones included, ordered by
        // count, and the user's category override wins over the derived category.
        return SoundRecordingEditUiState(
            label = recording.label,
            defaultLabel = recordingToEdit.getRecordingLabel(),
            timeText = dateTimeUtils.formatRecordingDate(recording, session),
            categoryTabs = buildCategoryTabs(allRecordings, false, keepEmpty = true).filterIsInstance<CategoryTab>().map { it.type },
            selectedCategory = recording.categoryOverride ?: classificationManager.getCategory(recordingToEdit.second.findHighestSegment().yamnetClassificationIndex)
        )
    }

    override fun Pair<SoundRecording, List<ClassificationInterest>>.getRecordingLabel(): DialogText {
        // With the debug overlay on, the classification title and index replace any user label.
        val showCount = (settings as SettingsStore).debugIsOverlayVisible
        if (showCount) {
            val classification = classificationManager.getClassification(second.findHighestSegment().yamnetClassificationIndex)
            return ("${classification?.title} (${classification?.index})").asText()
        }
        if (first.label.isNotBlank()) {
            return first.label.asText()
        }
        val classification = classificationManager.getClassification(second.findHighestSegment().yamnetClassificationIndex)
        // Tries the classification's display string, then the category label; if neither resolves,
        // an empty text is returned.
        val stringRes = classification?.displayStringId
            ?: (first.categoryOverride ?: classificationManager.getCategory(second.findHighestSegment().yamnetClassificationIndex))?.let(::categoryLabelRes)
        return if (stringRes != null) stringRes.asTextRes() else "".asText()
    }

    override fun SoundRecordingUiState.updateWithSegments(
        recordings: List<Pair<SoundRecording, SoundClassificationCategory>>,
        category: SoundClassificationCategory?,
        segments: List<SoundChartSegmentWithInterests>,
        session: SleepSession,
        currentRecordingId: Long?
    ): SoundRecordingUiState {
        val noCurrentRecording = currentRecordingId == null
        val categoryTabs = buildCategoryTabs(recordings, true, false)
        val playerIds = if (noCurrentRecording) listOf() else recordings.filterByCategory(category).map { it.first.id }

        val sessionStart = session.toDateTime()
        val length = session.durationSeconds.toDuration(DurationUnit.SECONDS)
        val chartSegments = mutableListOf<Segment>()

        for (segmentWithInterests in segments) {
            val segment = segmentWithInterests.segment
            // Ordering by classification index keeps each segment's category order stable; indices
            // with no category become UNKNOWN.
            val interestCategories = segmentWithInterests.classificationInterests.sortedBy { it.yamnetClassificationIndex }.map {
                classificationManager.getCategory(it.yamnetClassificationIndex) ?: SoundClassificationCategory.UNKNOWN
            }

            val segmentStart = segment.startDate
            // Dates are in milliseconds and the window is half-open. Example: start 1000000 and 30
            // s give end 1030000, so a recording at 1030000 goes to the next segment.
            val segmentEnd = segment.startDate + segment.lengthSeconds * 1000
            val segmentRecordings = recordings.filter { it.first.date >= segmentStart && it.first.date < segmentEnd }
            val recordingCategories = segmentRecordings.map { it.second }

            val categories = recordingCategories + interestCategories

            chartSegments.add(Segment(
                segment.secondsSinceSessionStart.toInt(),
                segment.volume,
                segment.lengthSeconds,
                categories,
                segmentRecordings.map { (it.first.id to it.second) }
            ))
        }

        val fmt = dateTimeUtils.getTimeFormatter()
        val lengthSeconds = length.toLong(DurationUnit.SECONDS)
        val sessionEnd = sessionStart.plus(length.inWholeMilliseconds, ChronoUnit.MILLIS)
        // Counts hour boundaries crossed: 22:40 to 01:40 gives 3, and 22:50 to 23:10 gives 1.
        val hours = sessionStart.truncatedTo(ChronoUnit.HOURS).until(sessionEnd.truncatedTo(ChronoUnit.HOURS), ChronoUnit.HOURS)
        val axisDivisions = mutableListOf<Pair<String, Long>>()

        // Short sessions get two labels only: the start time at 0 s and the end time at the full
        // length.
        if (hours <= 1L) {
            axisDivisions.add(Pair(sessionStart.format(fmt), 0L))
            axisDivisions.add(Pair(sessionStart.plusSeconds(lengthSeconds).format(fmt), lengthSeconds))
        } else {
            // first whole hour after the session start
            val firstFullHour = sessionStart.truncatedTo(ChronoUnit.HOURS).plusHours(1L)

            // Example: a start of 22:40 over 3 hours gives an offset of 1200, with labels 23 at
            // 1200, 0 at 4800 and 1 at 8400; the modulo wraps past midnight.
            val offset = sessionStart.until(firstFullHour, ChronoUnit.SECONDS)

            (0 until hours).forEachIndexed { index, hour ->
                axisDivisions.add(Pair(((firstFullHour.hour + index) % 24).toString(), hour.toDuration(DurationUnit.HOURS).toLong(DurationUnit.SECONDS) + offset))
            }
        }

        var currentRecording: CurrentRecording? = null
        if (currentRecordingId != null) {
            // Whole seconds from session.referenceDate, truncated: 90500 ms gives 90. An unknown
            // id leaves it null.
            val offset = recordings.firstOrNull { it.first.id == currentRecordingId }?.first?.date?.let { (it - session.referenceDate) / 1000.0 }?.toInt()
            if (offset != null) {
                currentRecording = CurrentRecording(currentRecordingId, offset)
            }
        }

        val chartData = SessionVolumeChartData(
            segments = chartSegments,
            sessionStart = sessionStart,
            sessionDuration = length,
            xaxisDivisions = axisDivisions,
            currentRecording = currentRecording
        )
        // The play button and the player ids are mutually exclusive, both set by whether a
        // recording is current.
        return copy(
            chartData = chartData,
            categoryTabs = categoryTabs,
            showPlayButton = recordings.isNotEmpty() && noCurrentRecording,
            showPlayerWithIds = playerIds,
        )
    }
}
