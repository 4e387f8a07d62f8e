/*
 * Builds a CSV text from every sleep segment stored for one session. exportCsv loads the session's
 * recordings through the repository, decodes each recording's segments with the JSON factory and
 * cipher, then writes a header row from csvColumns followed by one row per segment. Every field is
 * followed by a comma, header cells included, so each line ends in a trailing comma before its
 * newline.
 */
package app.sleep2

import android.content.Context

import com.dorbenor.app.model.DevicePlacement

import compression.AesCipher
import app.json.JsonFactory
import app.repository.SnoozeRepository
import app.chartmodel.SleepSegment
import app.database.Recording
import app.database.SleepSession

/**
 * Exports a sleep session to CSV format.
 */
class SleepCsvExporter(
    val context: Context,
    private val recordingRepository: SnoozeRepository,
    private val jsonBridge: JsonFactory,
    private val dataEncryptor: AesCipher,
) {
    /**
     * Header labels, in the order the row values are written. Several labels differ from the
     * fields read for them: each rate column takes bpm, each path column takes jerkDiff, each
     * motion strength column takes spectral, tilt takes deviceMotion.time and accel takes
     * amplitude. Adding a column means adding a matching append in exportCsv at the same position.
     */
    private val csvColumns = arrayOf(
        "time.append",
        "eventType.append",
        "orientationType.append",
        "audioBreathing.period",
        "audioBreathing.strength",
        "audioBreathing.rate",
        "motionBreathing.period",
        "motionBreathing.strength",
        "motionBreathing.rate",
        "toneBreathing.period",
        "toneBreathing.strength",
        "toneBreathing.rate",
        "toneMotion.distance",
        "toneMotion.path",
        "toneMotion.strength",
        "bottomToneMotion.distance",
        "bottomToneMotion.path",
        "bottomToneMotion.strength",
        "deviceMotion.tilt",
        "deviceMotion.accel"
    )

    suspend fun exportCsv(session: SleepSession): String {
        // Recordings are the list returned for the session's id; an empty list yields a CSV
        // containing only the header line.
        val recordings: List<Recording> = recordingRepository.updateEndTime(session.sleepSessionId)
        val segmentsToEncode = ArrayList<SleepSegment>()
        // All segments are gathered before any row is written, so rows follow recording order and
        // then segment order within each recording.
        for (i in recordings) {
            val decodedSegments = i.decodeSegments(jsonBridge, dataEncryptor)
            segmentsToEncode.addAll(decodedSegments)
        }
        val builder = StringBuilder()
        for (string in csvColumns) {
            builder.append(string + ",")
        }
        builder.append("\n")
        for (segment in segmentsToEncode) {
            val devicePlacement: DevicePlacement = session.devicePlacement
            val sb2 = StringBuilder()
            val segmentTime = segment.time
            val deviceMotion = segment.deviceMotion
            val bottomToneMotion = segment.bottomToneMotion
            val motionBreathing = segment.motionBreathing
            val toneMotion = segment.toneMotion
            val toneBreathing = segment.toneBreathing
            val audioBreathing = segment.audioBreathing

            // Missing measurements are written as -100
            sb2.append(segmentTime)
            sb2.append(",")
            sb2.append(segment.eventType)
            sb2.append(",")
            sb2.append(segment.orientationType)
            sb2.append(",")
            // A null group fills all three of its cells with the fallback. For example, a segment
            // without audioBreathing writes -100.0,-100.0,-100.0, because a Float is appended with
            // one decimal place.
            sb2.append(audioBreathing?.period ?: -100.0f)
            sb2.append(",")
            // The if form behaves like the elvis form: it falls back when either the group or its
            // strength is null.
            sb2.append(if (audioBreathing?.strength != null) audioBreathing.strength else -100.0f)
            sb2.append(",")
            sb2.append(audioBreathing?.bpm ?: -100.0f)
            sb2.append(",")
            sb2.append(motionBreathing?.period ?: -100.0f)
            sb2.append(",")
            sb2.append(if (motionBreathing?.strength != null) motionBreathing.strength else -100.0f)
            sb2.append(",")
            sb2.append(motionBreathing?.bpm ?: -100.0f)
            sb2.append(",")
            sb2.append(toneBreathing?.period ?: -100.0f)
            sb2.append(",")
            sb2.append(if (toneBreathing?.strength != null) toneBreathing.strength else -100.0f)
            sb2.append(",")
            sb2.append(toneBreathing?.bpm ?: -100.0f)
            sb2.append(",")
            sb2.append(if (toneMotion?.distance != null) toneMotion.distance else -100.0f)
            sb2.append(",")
            sb2.append(toneMotion?.jerkDiff ?: -100.0f)
            sb2.append(",")
            sb2.append(toneMotion?.spectral ?: -100.0f)
            sb2.append(",")
            sb2.append(bottomToneMotion?.distance ?: -100.0f)
            sb2.append(",")
            sb2.append(bottomToneMotion?.jerkDiff ?: -100.0f)
            sb2.append(",")
            sb2.append(bottomToneMotion?.spectral ?: -100.0f)
            sb2.append(",")
            sb2.append(if (deviceMotion?.time != null) deviceMotion.time else -100.0f)
            sb2.append(",")
            // Only a null group falls back here. Otherwise amplitude is appended as it is.
            sb2.append(if (deviceMotion != null) deviceMotion.amplitude else -100.0f)
            sb2.append(",")

            builder.append(sb2.toString() + "\n")
        }
        return builder.toString()
    }
}
