/*
 * Encodes one Awake and one Curve segment with the default Json and reads the raw tree: each
 * segment is an object under a one-letter tag ("a", "c"), points are "x,y" strings and the awake
 * type is written as its awakeLevel. Decoding the text gives back an equal list.
 */
package charts.serial

import app.model.Point
import com.dorbenor.charts.model.AwakeType
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.int
import org.junit.Assert.assertEquals
import org.junit.Test

class ChartSegmentTest {
    private val segments = listOf(
        Awake(Point(1.0f, 2.0f), Point(3.0f, 4.0f), AwakeType.inactiveSleep),
        Curve(Point(1.0f, 2.0f), Point(3.0f, 4.0f), Point(5.0f, 6.0f)),
    )
    private val strategy = ListSerializer(ChartSegment.serializer())

    @Test
    fun segmentsRoundTripInTheStoredFormat() {
        val encoded = Json.encodeToString(strategy, segments)
        val entries = Json.parseToJsonElement(encoded).jsonArray

        val awake = entries[0].jsonObject.getValue("a").jsonObject
        assertEquals("1.0,2.0", awake.getValue("s").jsonPrimitive.content)
        assertEquals(AwakeType.inactiveSleep.awakeLevel, awake.getValue("t").jsonPrimitive.int)
        val curve = entries[1].jsonObject.getValue("c").jsonObject
        // "d" holds the curve's third point, (5, 6).
        assertEquals("5.0,6.0", curve.getValue("d").jsonPrimitive.content)

        assertEquals(segments, Json.decodeFromString(strategy, encoded))
    }
}
