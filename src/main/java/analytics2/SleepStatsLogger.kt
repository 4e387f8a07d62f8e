/*
 * Records how battery level, charging, device volume and alarm playback change through a tracked
 * night, and turns the stable stretches into analytics events. trackSession runs for the night and
 * combines the device flows into SleepTrackingStatsEntry samples, which are kept in entries and
 * written to a JSON file in the app's data directory. logSessionStats later takes such a list and
 * splits it into runs of consecutive entries that share a key. It sends one session_tracking_stats
 * event for each run that has at least two entries and lasts at least five minutes, adding battery
 * start, change, duration and rate to the run's attributes. When no run qualifies, it logs the raw
 * entries as JSON instead.
 */
package analytics2

import android.content.Context
import app.alarm4.NightAlarmAudio
import app.analytics2.AnalyticsLogger
import app.audio.LevelMeter
import app.callbacks.SwitchFunction1
import app.json.JsonFactory
import app.settings.SleepSoundSource
import device.BatteryMonitor
import app.chart.ChartUtils
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import android.os.Bundle
import android.os.SystemClock
import app.coroutines.ActionHandler
import app.logging.AppLogger
import app.settings.SettingsStore
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class SleepStatsLogger(
    val context: Context,
    val batteryStats: BatteryMonitor,
    val audioHelper: LevelMeter,
    val analyticsLogger: AnalyticsLogger,
    val appSettings: SleepSoundSource,
    val nightAlarmAudioRepository: NightAlarmAudio,
    val jsonBridge: JsonFactory
) {

    companion object {
        /**
         * Gives the minutes between the first and last entries' timeOffset; for example, offsets 0
         * and 450000 give 7.5. The list must not be empty, because first() and last() throw on an
         * empty list, and a single entry gives 0.
         */
        fun durationMinutes(entries: List<SleepTrackingStatsEntry>): Float {
            return ((entries.last().timeOffset - entries.first().timeOffset).toFloat()) / 60000.0f
        }
    }

    /**
     * Each read builds a new File for the same path in the app's data directory.
     */
    val statsFile: File
        get() = File(context.dataDir, "sleep_tracking_analytics.json")

    var sessionJob: Job? = null
    @JvmField
    var lastSampleTime = 0L

    val entries: MutableList<SleepTrackingStatsEntry> = mutableListOf<SleepTrackingStatsEntry>()

    /**
     * The night's samples, run as sessionJob from the start of tracking until the night ends: the stats file of an
     * earlier night is deleted and the clock starts; each battery level, charging state, device volume and alarm
     * playback that holds for 2 seconds becomes an entry (SleepTrackingStatsSuspendLambda, given the tone frequency,
     * 18188 when none is stored), which ActionHandler kind 8 adds to [entries] and writes to the stats file.
     */
    suspend fun trackSession() {
        statsFile.delete()
        lastSampleTime = SystemClock.elapsedRealtime()
        val player = nightAlarmAudioRepository.mediaPlayer
        // The players answer only on the main thread, whatever dispatcher the samples run on.
        val playing = player.volumeStateHolder.map { player.isAnyPlaying() }.flowOn(Dispatchers.Main)
        // The cast types the sampler as taking the four combined values in combine's order:
        // battery level, charging, volume and playing. appSettings must be a SettingsStore, or the
        // cast throws ClassCastException.
        @Suppress("UNCHECKED_CAST")
        val sample = SleepTrackingStatsSuspendLambda(this, (appSettings as SettingsStore).frequency() ?: 18188, null)
            as suspend (Int, Boolean, Int, Boolean) -> SleepTrackingStatsEntry
        // combine emits nothing until every flow has emitted once, and filterNotNull keeps a null
        // volume from counting. flowOn(Dispatchers.Default) moves combine and debounce off the
        // caller's dispatcher, while collect stays in the caller's context.
        combine(batteryStats.batteryLevel, batteryStats.charging, audioHelper.flow.filterNotNull(), playing, sample)
            .debounce(2.seconds)
            .flowOn(Dispatchers.Default)
            .collect(ActionHandler(this, 8))
    }

    fun logSessionStats(entries: List<SleepTrackingStatsEntry>) {
        // Consecutive entries with equal keys share a group index
        var index = 0
        // For keys A, A, B, A this gives indices 0, 0, 1, 2, so the last A starts a new run rather
        // than joining the first. A list of one entry skips the loop and keeps its earlier
        // cachedIndex.
        entries.iterator().let { iterator ->
            if (iterator.hasNext())  {
                var previous = iterator.next()
                while (iterator.hasNext()) {
                    val current = iterator.next()
                    previous.cachedIndex = index
                    if (previous.key != current.key) index++
                    current.cachedIndex = index
                    previous = current
                }
            }
        }
        // groupBy keeps the order of first appearance, so events go out in the order their runs
        // began. A group needs at least two entries and at least 5 whole minutes, so a run of 4.9
        // minutes is dropped.
        entries
            .groupBy { entry ->
                Pair(entry.cachedIndex, entry.attributes)
            }
            .filterValues { attributes ->
                attributes.count() > 1
            }
            .filterValues { attributes ->
                SleepStatsLogger.durationMinutes(attributes).toInt() >= 5
            }
            .mapValues { entry ->
                val n = entry.key.second
                val q = entry.value.first().batteryLevel
                val t = entry.value.last().batteryLevel
                val nonZeroDuration = durationMinutes(entry.value).let { duration ->
                    if (duration < 1f) 1f else duration
                }
                // The four computed keys are written after the attributes, so they replace any
                // attribute of the same name. For example, battery going from 80 to 74 over 30
                // minutes gives batteryDiff -6 and speed -0.2; if formatting fails, speed is sent
                // as -1.
                mutableMapOf<String, Any>().also {
                    it.putAll(n as Map<String, Any>)
                }.also {
                    it["batteryStart"] = q
                    it["batteryDiff"] = t - q
                    it["duration"] = SleepStatsLogger.durationMinutes(entry.value)
                    it["speed"] = runCatching {
                        ChartUtils.formatDecimals(2, (t - q).toFloat().div(nonZeroDuration)).toFloat()
                    }.getOrDefault(-1.0f)
                }.toMap()
            }
            .values
            .also { events ->
                events.forEach { event ->
                    analyticsLogger.logEvent("session_tracking_stats", SwitchFunction1(event, 14) as (Bundle) -> Unit)
                }
                AppLogger.logger.log("SleepTrackingAnalytics:${events.joinToString(separator = "\n"){"$it"}}")
                // Here entries is the parameter, not the field, so the raw dump is the list that
                // was passed in.
                if (events.isEmpty()) with(jsonBridge.json) { AppLogger.logger.log("SleepTrackingAnalyticsRaw:${encodeToString(ListSerializer(SleepTrackingStatsEntry.Companion.serializer() as KSerializer<SleepTrackingStatsEntry>), entries)}") }
            }
    }

}
