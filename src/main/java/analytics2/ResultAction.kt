package analytics2

import b2.*
import android.os.Bundle
import android.support.v4.media.session.a_2
import androidx.compose.ui.layout.d1
import androidx.compose.ui.layout.e1
import androidx.compose.ui.layout.s1_2
import androidx.compose.ui.text.t0_2
import androidx.compose.ui.unit.LayoutDirection
import app.database.ClassificationInterestRecord
import app.database.SleepConverters
import app.database.SoundRecording
import app.logview.BelmeniaConfig
import com.caltevex.soundrecordings.SoundClassificationCategory
import com.dorbenor.app.model.database.ClassificationInterest.AssociatedType
import kotlin.math.roundToInt

/**
 * Behaviour depends on kind: 0 fills an analytics bundle, 1 places layout children, 2 draws text
 * labels, 3 updates a sleep note, and any other value reads recordings with their interests.
 */
class ResultAction(
    private val value: Long,
    private val first: Any?,
    private val second: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Same as the primary constructor, with value moved after the two operands.
     */
    constructor(
        first: Any?,
        second: Any?,
        value: Long,
        kind: Int,
    ) : this(value, first, second, kind)

    /**
     * Layout form: value carries the packed available size, and kind is always 1.
     */
    constructor(placeables: List<*>, size: Long, scope: s1_2) : this(
        size,
        placeables,
        scope,
        1,
    )

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val config = second as BelmeniaConfig
                val bundle = arg as Bundle
                // value is in milliseconds and is rounded to whole seconds, so 90,500 ms gives 91.
                bundle.putInt("duration", (value / 1000.0).roundToInt())
                AnalyticsTracker.putThemeAndType(bundle, config)
                Unit
            }

            1 -> {
                val placeables = first as List<*>
                val scope = second as s1_2
                val placementScope = arg as d1
                // Places every placeable at the top start of the given size
                for (item in placeables) {
                    val placeable = item as e1
                    val width = placeable.a_3
                    // Packs width into the high 32 bits and b into the low 32 bits, the same
                    // layout value uses. Width 100 with b 40 gives (100 shl 32) or 40.
                    val placeableSize = (placeable.b.toLong() and 0xffffffffL) or (width.toLong() shl 32)
                    val layoutDirection = scope.layoutDirection
                    // Half the free width. An available width of 300 and a placeable width of 100
                    // give 100.0.
                    val halfFreeWidth = ((value shr 32).toInt() - (placeableSize shr 32).toInt()) / 2.0f
                    val halfFreeHeight =
                        ((value and 0xffffffffL).toInt() - (placeableSize and 0xffffffffL).toInt()) / 2.0f
                    // A bias of -1 pins the start edge. With Ltr the bias is -1, otherwise it is
                    // +1.
                    val horizontalBias = if (layoutDirection == LayoutDirection.Ltr) -1.0f else -1 * -1.0f
                    val one = 1f
                    // The vertical bias is -1, so y is always 0 (top).
                    val y = (one + -1.0f) * halfFreeHeight
                    // In Ltr x is 0. Otherwise x is 2 × 100 = 200, the right edge of a 300-wide
                    // area.
                    val x = Math.round((horizontalBias + one) * halfFreeWidth)
                    // The position is packed the same way: x in the high bits, y in the low bits.
                    d1.m(placementScope, placeable, (Math.round(y).toLong() and 0xffffffffL) or (x.toLong() shl 32))
                }
                Unit
            }

            2 -> {
                val entries = first as Iterable<*>
                val layouts = second as List<*>
                val drawScope = arg as d2.d_2
                // Horizontal pixels per unit of the pair's second value across the canvas width
                val scale = Float.fromBits((drawScope.g() shr 32).toInt()) / value
                entries.forEachIndexed { index, entry ->
                    val x = ((entry as Pair<*, *>).component2() as Number).toLong() * scale
                    // Layouts are matched to entries by position, so there must be at least as
                    // many layouts as entries.
                    val layout = layouts[index] as t0_2
                    val layoutSize = layout.c
                    val paragraph = layout.b
                    val input = layout.a
                    // Text is centred horizontally on x at the top of the canvas
                    val left = (x - (layoutSize shr 32).toInt() / 2).toRawBits().toLong()
                    // Top is fixed at 0 in the low bits, and left goes in the high bits.
                    val topLeft = (0.0f.toRawBits().toLong() and 0xffffffffL) or (left shl 32)
                    var color = b2.x_2.h
                    val spanStyle = input.b.a
                    val shadow = spanStyle.n
                    val decoration = spanStyle.m
                    val drawStyle = spanStyle.p
                    val drawContext = drawScope.l0()
                    val previousSize = drawContext.n()
                    drawContext.i().i()
                    // The finally block passes previousSize back through e1.B on every path,
                    // including when drawing throws.
                    try {
                        val transform = drawContext.b as com.google.firebase.messaging.h_2
                        transform.N(
                            Float.fromBits((topLeft shr 32).toInt()),
                            Float.fromBits((topLeft and 0xffffffffL).toInt())
                        )
                        if (layout.d() && input.f != 3) {
                            val clipSize = layout.c
                            transform.e(
                                0.0f,
                                0.0f,
                                (clipSize shr 32).toInt().toFloat(),
                                (clipSize and 0xffffffffL).toInt().toFloat(),
                                1
                            )
                        }
                        val textStyle = input.b
                        val brush = textStyle.a.a.c()
                        var alpha = Float.NaN
                        if (brush != null && color == 16L) {
                            val canvas = drawScope.l0().i()
                            if (alpha.isNaN()) {
                                alpha = textStyle.a.a.b()
                            }
                            paragraph.k(canvas, brush, alpha, shadow, decoration, drawStyle)
                        } else {
                            val canvas = drawScope.l0().i()
                            if (color == 16L) {
                                color = textStyle.b()
                            }
                            paragraph.i(canvas, oa.e_2.K(Float.NaN, color), shadow, decoration, drawStyle)
                        }
                    } finally {
                        com.google.protobuf.e1.B(drawContext, previousSize)
                    }
                }
                Unit
            }

            3 -> {
                val persistentUntil = second as nu.d_2
                val connection = arg as u8.a_2
                // Parameters are 1-based: the converted timestamp is bound first, then the note id
                // from value. The statement is closed even if execution fails.
                val statement = connection.a0("UPDATE SleepNote SET persistentUntil = ? WHERE sleepNoteId = ?")
                try {
                    statement.d(1, SleepConverters.toEpochMillis(persistentUntil))
                    statement.d(2, value)
                    statement.W()
                } finally {
                    statement.close()
                }
                Unit
            }

            else -> {
                val type = second as AssociatedType
                val connection = arg as u8.a_2
                val statement = connection.a0(
                    "\n" +
                            "        SELECT * FROM SoundRecording JOIN ClassificationInterest ON SoundRecording.id = ClassificationInterest.associatedId\n" +
                            "        WHERE ClassificationInterest.associatedType = ? AND SoundRecording.id = ? AND ClassificationInterest.yamnetClassificationIndex > -1\n" +
                            "        "
                )
                try {
                    statement.u(1, type.name)
                    statement.d(2, value)
                    // Column indexes are resolved by name once, before the loop, so the row reads
                    // below do not depend on the column order of SELECT *.
                    val idIndex = a_2.y(statement, "id")
                    val filenameIndex = a_2.y(statement, "filename")
                    val dateIndex = a_2.y(statement, "date")
                    val labelIndex = a_2.y(statement, "label")
                    val categoryIndex = a_2.y(statement, "categoryOverride")
                    val associatedIdIndex = a_2.y(statement, "associatedId")
                    val associatedTypeIndex = a_2.y(statement, "associatedType")
                    val classificationIndex = a_2.y(statement, "yamnetClassificationIndex")
                    val durationIndex = a_2.y(statement, "duration")
                    val confidenceAverageIndex = a_2.y(statement, "confidenceAverage")
                    val confidenceMaxIndex = a_2.y(statement, "confidenceMax")
                    val volumeIndex = a_2.y(statement, "volume")
                    // LinkedHashMap keeps recordings in the order their rows arrive. A row whose
                    // recording equals an earlier key adds to that key's list.
                    val items = LinkedHashMap<SoundRecording, MutableList<ClassificationInterestRecord>>()
                    while (statement.W()) {
                        val id = statement.getLong(idIndex)
                        val filename = statement.K(filenameIndex)
                        val date = statement.getLong(dateIndex)
                        val label = statement.K(labelIndex)
                        val categoryName =
                            if (statement.isNull(categoryIndex)) null else statement.K(categoryIndex)
                        // valueOf throws IllegalArgumentException for a stored name with no
                        // matching constant. A null column stays null.
                        val category = categoryName?.let { name ->
                            SoundClassificationCategory.valueOf(name)
                        }
                        val recording = SoundRecording(id, filename, date, label, category)
                        val interests = if (items.containsKey(recording)) {
                            items.getValue(recording)
                        } else {
                            val created = ArrayList<ClassificationInterestRecord>()
                            items.put(recording, created)
                            created
                        }
                        // A recording without a joined interest row has all interest columns null
                        if (!statement.isNull(associatedIdIndex) || !statement.isNull(associatedTypeIndex) ||
                            !statement.isNull(classificationIndex) || !statement.isNull(durationIndex) ||
                            !statement.isNull(confidenceAverageIndex) || !statement.isNull(confidenceMaxIndex) ||
                            !statement.isNull(volumeIndex)
                        ) {
                            val associatedId = statement.getLong(associatedIdIndex)
                            // A type name with no matching AssociatedType constant throws here as
                            // well.
                            val associatedType = AssociatedType.valueOf(statement.K(associatedTypeIndex))
                            // The index is stored as an integer column and narrowed to Int.
                            val classification = statement.getLong(classificationIndex).toInt()
                            val duration = statement.getDouble(durationIndex)
                            val confidenceAverage = statement.getDouble(confidenceAverageIndex).toFloat()
                            val confidenceMax = statement.getDouble(confidenceMaxIndex).toFloat()
                            val volume = statement.getDouble(volumeIndex).toFloat()
                            interests.add(
                                ClassificationInterestRecord(
                                    associatedId,
                                    associatedType,
                                    classification,
                                    duration,
                                    confidenceAverage,
                                    confidenceMax,
                                    volume,
                                )
                            )
                        }
                    }
                    // When no rows match, the result is an empty map.
                    items
                } finally {
                    statement.close()
                }
            }
        }
    }

}
