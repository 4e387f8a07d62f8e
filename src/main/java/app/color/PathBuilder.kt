/*
 * Keeps one shared mutable list of untyped entries and serves several roles from it: a
 * start-ordered cue store for TimedCues, a path builder that appends segment objects, a
 * query-parameter sink, a grouping source keyed by forecast date, and an SLF4J logger factory.
 * Each role casts entries to its own type, so the list may hold only one kind of entry at a time.
 * The cue queries rely on addCue keeping the entries sorted by start time.
 */
package app.color

import app.billing4.BillingItem
import app.checks.Asserts
import app.cues.TimedCues
import app.parcel.SegmentSink
import app.subtitle.CuePoint
import app.vector.ArcSegment
import app.vector.ClosePath
import app.vector.CubicSegment
import app.vector.HorizontalSegment
import app.vector.LineSegment
import app.vector.MoveSegment
import app.vector.QuadSegment
import app.vector.SmoothQuadSegment
import app.vector.VerticalSegment
import app.weather.WeatherForecastHour
import app.collections.ImmutableList
import com.google.common.collect.Iterables
import org.json.JSONArray
import org.slf4j.ILoggerFactory
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.net.URLEncoder
import java.util.Locale
import kotlin.collections.Grouping

// Marker for a start or end time that is not set.
private const val TIME_UNSET = -9223372036854775807L

class PathBuilder(@JvmField val segments: ArrayList<Any>) : Grouping<Any, Any?>,
    ILoggerFactory,
    SegmentSink,
    TimedCues {
    /**
     * Fills the list with BillingItem entries. A null array gives an empty list, and elements that
     * are not JSON objects are skipped.
     */
    constructor(array: JSONArray?) : this(ArrayList()) {
        if (array != null) {
            for (i in 0 until array.length()) {
                val obj = array.optJSONObject(i)
                if (obj != null) {
                    segments.add(BillingItem(obj))
                }
            }
        }
    }

    /**
     * The variant only picks the starting capacity: 3 gives 32, 6 gives 20 and any other value the
     * default. The list starts empty either way.
     */
    constructor(variant: Int) : this(
        when (variant) {
            3 -> ArrayList(32)
            6 -> ArrayList(20)
            else -> ArrayList()
        }
    )

    /**
     * Returns the next time after timeUs at which the shown cue changes, or Long.MIN_VALUE when no
     * change follows. With cues [0..5] and [10..unset], timeUs 3 returns 5, because the first
     * cue's end lies between 3 and 10. A timeUs of 7 returns 10.
     */
    override fun getNextTimeUs(timeUs: Long): Long {
        if (segments.isEmpty()) {
            return Long.MIN_VALUE
        }
        if (timeUs < (segments[0] as CuePoint).timeUs) {
            return (segments[0] as CuePoint).timeUs
        }
        for (i in 1 until segments.size) {
            val cue = segments[i] as CuePoint
            val startTimeUs = cue.timeUs
            val nextStartTimeUs = cue.timeUs
            if (timeUs < startTimeUs) {
                val previousEndTimeUs = (segments[i - 1] as CuePoint).endTimeUs
                return if (previousEndTimeUs != TIME_UNSET && previousEndTimeUs > timeUs && previousEndTimeUs < nextStartTimeUs) previousEndTimeUs else nextStartTimeUs
            }
        }
        val lastEndTimeUs = (Iterables.getLast(segments) as CuePoint).endTimeUs
        if (lastEndTimeUs != TIME_UNSET && timeUs < lastEndTimeUs) {
            return lastEndTimeUs
        }
        return Long.MIN_VALUE
    }

    /**
     * Returns the cues of the latest cue that starts at or before timeUs. It returns an empty list
     * if no cue has started or if that cue has already ended. With cues [0..5] and [10..unset],
     * timeUs 7 picks the first cue, whose end 5 has passed, so the result is empty.
     */
    override fun getCuesAt(timeUs: Long): ImmutableList<*> {
        var index = indexAfter(timeUs)
        if (index == 0) return ImmutableList.of<Any>()
        index--
        val cue = segments[index] as CuePoint
        val endTimeUs = cue.endTimeUs
        if (endTimeUs != TIME_UNSET && timeUs >= endTimeUs) {
            return ImmutableList.of<Any>()
        }
        return cue.cues
    }

    /**
     * Returns the latest change at or before timeUs: an exact start, else the preceding cue's end
     * if it has been reached, else that cue's start. With cues [0..5] and [10..unset], timeUs 7
     * gives 5 and timeUs 3 gives 0. An empty list, or a time before the first start, gives
     * TIME_UNSET.
     */
    override fun getPreviousTimeUs(timeUs: Long): Long {
        if (!segments.isEmpty()) {
            if (timeUs >= (segments[0] as CuePoint).timeUs) {
                for (i in 1 until segments.size) {
                    val startTimeUs = (segments[i] as CuePoint).timeUs
                    if (timeUs == startTimeUs) {
                        return startTimeUs
                    }
                    if (timeUs < startTimeUs) {
                        val cue = segments[i - 1] as CuePoint
                        val endTimeUs = cue.endTimeUs
                        return if (endTimeUs != TIME_UNSET && endTimeUs <= timeUs) endTimeUs else cue.timeUs
                    }
                }
                val cue = Iterables.getLast(segments) as CuePoint
                val endTimeUs = cue.endTimeUs
                return if (endTimeUs != TIME_UNSET && timeUs >= endTimeUs) endTimeUs else cue.timeUs
            }
        }
        return TIME_UNSET
    }

    override fun clear() {
        segments.clear()
    }

    /**
     * Ignores this instance's entries and returns SLF4J's logger for the name.
     */
    override fun getLogger(name: String): Logger {
        return LoggerFactory.getLogger(name)
    }

    /**
     * Stores "key=value" with only the value form-encoded in UTF-8, so "a b" becomes "a+b". The
     * key goes in unchanged. Locale.US keeps the formatting independent of the device locale.
     */
    override fun addQueryParam(key: String, value: String) {
        val param = String.format(
            Locale.US,
            "%s=%s",
            key,
            URLEncoder.encode(value, "UTF-8")
        )
        segments.add(param)
    }

    /**
     * Inserts the cue after every cue with an equal or earlier start, which keeps the list sorted.
     * It returns true only if the cue has started at timeUs, has not ended, and no cue placed
     * after it has already started. Example: with cues starting at 0 and 10, adding a cue at 5
     * with timeUs 12 returns false, because the cue at 10 has already started.
     */
    override fun addCue(cue: CuePoint, timeUs: Long): Boolean {
        val startTimeUs = cue.timeUs
        Asserts.checkArgument(startTimeUs != TIME_UNSET)
        var active = startTimeUs <= timeUs
        if (active) {
            val endTimeUs = cue.endTimeUs
            if (endTimeUs != TIME_UNSET && timeUs >= endTimeUs) {
                active = false
            }
        }
        for (i in segments.indices.reversed()) {
            if (startTimeUs >= (segments[i] as CuePoint).timeUs) {
                segments.add(i + 1, cue)
                return active
            }
            if ((segments[i] as CuePoint).timeUs <= timeUs) {
                active = false
            }
        }
        segments.add(0, cue)
        return active
    }

    /**
     * Removes every cue before the latest started one, and removes that one too if it ended before
     * timeUs. With cues [0..5] and [10..unset], timeUs 12 gives index 2; the cue at 10 has no end,
     * so only the first cue is dropped.
     */
    override fun removeCuesBefore(timeUs: Long) {
        val index = indexAfter(timeUs)
        if (index == 0) {
            return
        }
        val lastCue = segments[index - 1] as CuePoint
        val endTimeUs = lastCue.endTimeUs
        val end = if (endTimeUs == TIME_UNSET || endTimeUs >= timeUs) index - 1 else index
        segments.subList(0, end).clear()
    }

    override fun appendSegment(s: String) {
        synchronized(segments) {
            segments.add(s)
        }
    }

    /**
     * Each path method appends one segment object, in call order.
     */
    fun closePath() {
        segments.add(ClosePath.INSTANCE)
    }

    fun cubicTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {
        val segment = CubicSegment(x1, y1, x2, y2, x3, y3)
        segments.add(segment)
    }

    // Index of the first cue that starts after timeUs, or the size if none does.
    fun indexAfter(timeUs: Long): Int {
        var i = 0
        // A cue that starts exactly at timeUs counts as started, so the index moves past it.
        while (i < segments.size) {
            if (timeUs < (segments[i] as CuePoint).timeUs) {
                return i
            }
            i++
        }
        return segments.size
    }

    /**
     * Hours whose times share a date get the same key, so they fall into one group.
     */
    override fun keyOf(element: Any): Any? {
        return (element as WeatherForecastHour).time.date
    }

    fun horizontalTo(x: Float) {
        val segment = HorizontalSegment(x)
        segments.add(segment)
    }

    fun verticalTo(y: Float) {
        val segment = VerticalSegment(y)
        segments.add(segment)
    }

    fun moveTo(x: Float, y: Float) {
        val segment = MoveSegment(x, y)
        segments.add(segment)
    }

    fun lineTo(x: Float, y: Float) {
        val segment = LineSegment(x, y)
        segments.add(segment)
    }

    fun smoothQuadTo(x: Float, y: Float) {
        val segment = SmoothQuadSegment(x, y)
        segments.add(segment)
    }

    fun quadTo(x1: Float, y1: Float, x2: Float, y2: Float) {
        val segment = QuadSegment(x1, y1, x2, y2)
        segments.add(segment)
    }

    fun arcTo(value: Float) {
        val segment = ArcSegment(value)
        segments.add(segment)
    }

    /**
     * The iterator runs over the live list, so adding entries during iteration makes it throw
     * ConcurrentModificationException.
     */
    override fun sourceIterator(): Iterator<Any> {
        return segments.iterator()
    }
}
