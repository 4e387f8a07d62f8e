/*
 * Round-trips chart segments, chart labels, phases and one sleep segment through the injected JSON
 * setup. It checks that each value decodes back equal to its source and that the encoded text uses
 * the expected short keys and values. Each section runs in the same order: encode with a kotlinx
 * serializer, decode, log both, compare with assertDataMatches, then reparse the text with
 * org.json to inspect single fields. Every check throws IllegalArgumentException through require,
 * so the first mismatch stops the run.
 */
package app.charttest

import app.database.ChartData as ChartAssetData
import app.chartmodel.CodableChartLabel
import app.chartmodel.CodablePhase
import app.chartmodel.DeviceMotion
import app.chartmodel.MotionVector
import app.chartmodel.SleepSegment
import app.di.ScopeFunction
import app.json.JsonFactory
import app.json.decode
import app.json.encode
import app.logging.AppLogger
import app.model.Point
import app.model.sleepanalyzer.Breathing
import app.phase.jsonValue
import charts.serial.Awake
import charts.serial.ChartSegment
import charts.serial.Curve
import com.dorbenor.charts.model.AwakeType
import com.dorbenor.sleepanalyzer.model.PhaseType
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import org.json.JSONArray
import org.json.JSONObject

/**
 * jsonBridge supplies the Json instance for every encode and decode; localAssetChartDataProvider
 * must return an app.database ChartData or the cast in the last step throws.
 */
class ChartSerializationTest(
    private val jsonBridge: JsonFactory, private val localAssetChartDataProvider: ScopeFunction
) {

    fun testRoundTrip() {

        // Two Awake entries with different types and one Curve, so the list covers both segment
        // kinds.
        val segments = listOf(
            Awake(
                start = Point(1.0f, 2.0f),
                end = Point(3.0f, 4.0f),
                type = AwakeType.awake
            ),
            Awake(
                start = Point(11.0f, 12.0f),
                end = Point(13.0f, 14.0f),
                type = AwakeType.inactiveSleep
            ),
            Curve(
                Point(1.0f, 2.0f),
                Point(3.0f, 4.0f),
                Point(5.0f, 6.0f)
            )
        )
        // Elements go through the ChartSegment serializer; the checks below expect each one
        // wrapped in an object keyed a for Awake and c for Curve.
        val strategy = ListSerializer(ChartSegment.serializer())
        val encoded = jsonBridge.json.encode(strategy, segments)
        val decoded = jsonBridge.json.decode(encoded, strategy)

        AppLogger.logger.log("curveEntry: $encoded ")
        AppLogger.logger.log("curveEntry: $decoded ")

        // Relies on equals of the decoded segments, so a field lost in the round trip fails here
        // before the JSON-level checks run.
        assertDataMatches(encoded, segments, decoded)

        //awake check:
        val firstEntry = JSONArray(encoded).getJSONObject(0)
        assertJsonHasField("a", firstEntry)
        val awake = firstEntry.getJSONObject("a")
        // A Point is expected as one "x,y" string, so Point(1.0f, 2.0f) appears as "1.0,2.0".
        assertJsonValue("s", "1.0,2.0", awake)
        assertJsonValue("e", "3.0,4.0", awake)
        // The awake type is expected as the integer 0 under t, read through getInt.
        assertJsonValue("t", 0, awake)

        //curve check:
        val thirdEntry = JSONArray(encoded).getJSONObject(2)
        assertJsonHasField("c", thirdEntry)
        val curve = thirdEntry.getJSONObject("c")
        // The three curve points land under e, c and d in constructor order.
        assertJsonValue("e", "1.0,2.0", curve)
        assertJsonValue("c", "3.0,4.0", curve)
        assertJsonValue("d", "5.0,6.0", curve)

        //CodableChartLabel
        val chartLabelStrategy = ListSerializer(CodableChartLabel.serializer())
        val labels = listOf(
            CodableChartLabel(0.25f, "A"),
            CodableChartLabel(0.55f, "B")
        )
        val encodedLabels = jsonBridge.json.encode(chartLabelStrategy, labels)
        // Encoding uses the plain list serializer but decoding goes through its nullable form,
        // so both must agree on the same JSON.
        val decodedLabels = jsonBridge.json.decode(
            encodedLabels,
            chartLabelStrategy.nullable
        )

        AppLogger.logger.log("codableChartLabel: $encodedLabels ")
        AppLogger.logger.log("codableChartLabel: $decodedLabels ")
        assertDataMatches(encodedLabels,  labels,  decodedLabels)

        val firstDateEntry = JSONArray(encodedLabels).getJSONObject(0)
        // The Float 0.25f is compared as the Double 0.25; 0.25 is exact in binary, so getDouble
        // matches it.
        assertJsonValue("p", 0.25, firstDateEntry)

        val secondDateEntry = JSONArray(encodedLabels).getJSONObject(0)
        assertJsonValue("t", "A", secondDateEntry)

        //CodablePhase
        val phaseStrategy = ListSerializer(CodablePhase.serializer())
        val phases = listOf(
            CodablePhase(0.25f, PhaseType.deepSleep),
            CodablePhase(0.5f, PhaseType.lightSleep)
        )
        val encodedPhases = jsonBridge.json.encode(phaseStrategy, phases)
        val decodedPhases = jsonBridge.json.decode(encodedPhases, phaseStrategy.nullable)
        AppLogger.logger.log("codeablePhase: $encodedPhases ")
        AppLogger.logger.log("codeablePhase: $decodedPhases ")
        assertDataMatches(
            encodedPhases,
            phases,
            decodedPhases
        )

        val firstPhaseEntry = JSONArray(encodedPhases).getJSONObject(0)
        assertJsonValue("p", 0.25, firstPhaseEntry)
        // The expected value is whatever jsonValue() returns for the phase, so the enum's
        // serialized form and jsonValue must agree.
        assertJsonValue("t", PhaseType.deepSleep.jsonValue(), firstPhaseEntry)

        val secondPhaseEntry = JSONArray(encodedPhases).getJSONObject(1)
        assertJsonValue("p", 0.5, secondPhaseEntry)
        assertJsonValue("t", PhaseType.lightSleep.jsonValue(), secondPhaseEntry)


//SleepSegment

        val sleepSegment = SleepSegment(
            2.5,
            3,
            6,
            Breathing(2.0f, 3.0f),
            Breathing(5.0f, 6.0f),
            null,
            MotionVector(
                8.0f,
                9.0f,
                10.0f
            ),
            null,
            DeviceMotion(
                time = 9.0f, amplitude = 10.0f
            )
        )

        val segmentStrategy = SleepSegment.serializer()
        val segmentEncoded = jsonBridge.json.encode(segmentStrategy, sleepSegment)
        val decodedSleepSegment = jsonBridge.json.decode(segmentEncoded, segmentStrategy)
        AppLogger.logger.log("sleepSegment: $segmentEncoded ")
        AppLogger.logger.log("sleepSegment: $decodedSleepSegment ")
        assertDataMatches(segmentEncoded, sleepSegment, decodedSleepSegment)

        // Keys follow constructor order: 2.5 under t, 3 under e, 6 under o, the two Breathing
        // values under a and m, MotionVector under tt, DeviceMotion under d; the two null
        // arguments are not checked here.
        val segment = JSONObject(segmentEncoded)
        assertJsonValue("e", 3, segment)
        assertJsonValue("o", 6, segment)
        assertJsonValue("t", 2.5, segment)
        assertJsonValue("p", 2.0, segment.getJSONObject("a"))
        assertJsonValue("s", 3.0, segment.getJSONObject("a"))

        assertJsonValue("p", 5.0, segment.getJSONObject("m"))
        assertJsonValue("s", 6.0, segment.getJSONObject("m"))

        assertJsonValue("p", 8.0, segment.getJSONObject("tt"))
        assertJsonValue("j", 9.0, segment.getJSONObject("tt"))
        assertJsonValue("s", 10.0, segment.getJSONObject("tt"))

        // Only the stored time and amplitude fields are serialized, as t and a; the accel and gyro
        // getters have no backing field and add nothing to the JSON.
        assertJsonValue("t", 9.0, segment.getJSONObject("d"))
        assertJsonValue("a", 10.0, segment.getJSONObject("d"))


        // Decodes the asset's curve, phase and date strings with the same serializers; the results
        // are discarded, so this step only checks that each string parses without throwing.
        val tracking = localAssetChartDataProvider.invoke() as ChartAssetData
        jsonBridge.json.decode(tracking.curveData, ListSerializer(ChartSegment.serializer()))
        jsonBridge.json.decode(tracking.phaseData, ListSerializer(CodablePhase.serializer()))
        jsonBridge.json.decode(tracking.dateData, ListSerializer(CodableChartLabel.serializer()))
    }

    companion object {
        /**
         * Compares with ==, so data-class equality decides; the json text goes into the message to
         * show what was actually produced.
         */
        fun assertDataMatches(json: String?, a: Any, b: Any?) {
            require(a == b) {
                "Data don't match\n" +
                        "Expected:$a,\n" +
                        "was:$b\n" +
                        "json:$json"
            }
        }

        /**
         * assertJsonValue calls this first, so a missing key fails with this message instead of an
         * org.json exception.
         */
        private fun assertJsonHasField(
            key: String,
            json: JSONObject
        ) {
            require(json.has(key)) {
                "$json doesn't contain field: '$key'"
            }
        }

        private fun assertJsonValue(key: String, expected: Any, json: JSONObject) {
            assertJsonHasField(key, json)

            // Determine the type of the actual value based on the expected value's type
            val actualValue: Any = when {
                // Int expectations are read with getInt, other numbers with getDouble, so an
                // expected Float would never equal the Double read back; numeric expectations must
                // be Int or Double, e.g. 0.25 not 0.25f.
                expected is Int -> json.getInt(key)
                expected is Number -> json.getDouble(key)
                else -> json.get(key)
            }

            // Equality on boxed values needs type and value to match: the Int 3 equals getInt's 3,
            // but would not equal a Double 3.0.
            require(actualValue == expected) {
                "$json\ndoesn't match value of '$key',\n" +
                        "expected:'$expected'\n" +
                        "is:'$actualValue'"
            }
        }
    }
}
