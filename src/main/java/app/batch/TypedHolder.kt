/*
 * Bundles several unrelated roles in one class: each constructor fixes tag and fills primary,
 * secondary, extra and count in its own layout. Each method casts those fields back to the types
 * its role stored, so calling it on a holder built for another role fails at a cast. Tag 3 serves
 * RangeSource by spreading dates over a range. Tag 2 searches a destination graph, its child
 * graphs and its parents. Tag 4 divides the c of a shared x_2 among the streams of a transport,
 * with writeData and sendWindowUpdate feeding into flushWrites and the e_2 in secondary. Tag 6
 * reads from a temporal, tag 7 answers the zzej callbacks, and tag 0 is a counter guarded by a
 * lock object.
 */
package app.batch

import android.os.Bundle
import android.os.HandlerThread
import app.billing4.BillingResult
import app.billing4.BillingResults
import app.billing4.Listener
import app.chart.buckets.RangeDefaults
import app.chart.buckets.RangeItem
import app.chart.buckets.RangeSource
import buffer.DataBuffer
import bundles.Bundles
import chrono.CalendarDate
import chrono.CalendarSystem
import chrono.DefaultCalendarSystem
import collection.IntMap
import com.google.android.gms.internal.play_billing.zze
import com.google.android.gms.internal.play_billing.zzej
import org.threeten.bp.LocalDate
import dates.Zone
import errors.SavedStateErrors
import flows.SourceFlow
import io.grpc.okhttp.e_2
import io.grpc.okhttp.o_2
import io.grpc.okhttp.x_2
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.TimeoutException
import java.util.function.Consumer
import kotlin.collections.CollectionsKt
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import maths.MathUtils
import mediautil.StateChecks
import nav.BackStackEntry
import nav.DeepLinkMatch
import nav.DeepLinkRequest
import nav.Destination
import nav.DestinationGraph
import org.threeten.bp.DateTimeException
import org.threeten.bp.format.b_2
import org.threeten.bp.format.s
import org.threeten.bp.temporal.ChronoField
import org.threeten.bp.temporal.c_2
import org.threeten.bp.temporal.f_2
import org.threeten.bp.temporal.g_2
import org.threeten.bp.temporal.h_2
import ranges.FloatRange
import savedstate.SavedStateController
import sequences.MapValues
import sequences.SequenceUtils
import util.math.LerpUtils

/**
 * Holds up to four values whose meaning depends on [tag]; each constructor sets up one role.
 */
class TypedHolder : RangeSource, zzej {
    /**
     * Set only by the constructors, and only toString branches on it.
     */
    val tag: Int
    val primary: Any?
    var secondary: Any? = null
    var extra: Any? = null
    /**
     * Holds a different value in each role: the event type (7), a destination id (1), the default
     * item count 5 (3), 65535 (4), a capacity (5) or a reference count (0). extractLong and
     * extractValue take a non-zero value to mean that null may be returned.
     */
    var count: Int = 0

    /**
     * Billing role. zzb hands a positive result to resultConsumer and logs it under eventType, zzb
     * and zza otherwise run fallback, and every logResult call goes to listener.
     */
    constructor(listener: Listener?, eventType: Int, resultConsumer: Consumer<BillingResult>?, fallback: Runnable?) {
        this.tag = 7
        this.count = eventType
        this.primary = resultConsumer
        this.secondary = fallback
        this.extra = listener
    }

    override fun size(): Int {
        return count
    }

    /**
     * Returns min(count, maxCount) dates, capped at the number of days in the inclusive range,
     * placed at fractions lerped between boundaries.start and boundaries.end. Example: an 8-day
     * span, boundaries 0 to 1 and maxCount 5 give fractions 0, 0.25, 0.5, 0.75 and 1, at days +0,
     * +2, +4, +6 and +8.
     */
    override fun itemsAt(maxCount: Int): List<RangeItem> {
        val boundaries = extra as FloatRange
        val from = primary as LocalDate
        val min = Integer.min(count, maxCount)
        if (min == 0) {
            return emptyList()
        }
        val fromEpochDay = from.toEpochDay()
        val span = (secondary as LocalDate).toEpochDay() - fromEpochDay
        // The range includes both ends, so a span of 2 holds 3 days, and a request for 5 items
        // then yields only 3.
        val dayCount = span.toInt() + 1
        val itemCount = if ((min > dayCount)) dayCount else min
        // The constructor requires from to be before to, so dayCount is at least 2 and this case
        // needs min(count, maxCount) to be 1. The single item sits at the midpoint, e.g. span 8
        // gives from plus 4 days.
        if (itemCount == 1) {
            return listOf(
                RangeItem(
                    0.5f,
                    0.5f,
                    from.plusDays(MathUtils.round(span / 2f))
                )
            )
        }
        val list = ArrayList<RangeItem>()
        for (index in 0..<itemCount) {
            // Dividing by itemCount - 1 puts the first and last items exactly on the two
            // boundaries, and itemCount is at least 2 here.
            val fraction = LerpUtils.lerp(boundaries.start, boundaries.end, index / (itemCount - 1f))
            val spanDays = span.toFloat()
            val startDay = fromEpochDay.toFloat()
            val epochDay = fraction * spanDays + startDay
            val date: LocalDate = LocalDate.ofEpochDay(MathUtils.round(epochDay))
            list.add(RangeItem(fraction, (epochDay - startDay) / spanDays, date))
        }
        return list
    }

    /**
     * Once stream.a holds bytes, new bytes are queued behind them and not passed to b. The same
     * happens when the smaller of the stream's c and the c of stream.g.extra is below the source
     * size. In either case, the first min bytes go to stream.b only when nothing is queued, and
     * endOfStream is kept in stream.f. Otherwise the whole source goes to stream.b together with
     * endOfStream.
     */
    fun writeData(endOfStream: Boolean, stream: x_2, source: DataBuffer, flush: Boolean) {
        val min = Math.min(stream.c, (stream.g.extra as x_2).c)
        val hasPending: Boolean = stream.a.size > 0
        val size = source.size.toInt()
        if (hasPending || min < size) {
            if (!hasPending && min > 0) {
                stream.b(min, source, false)
            }
            stream.a.write(source.size.toInt(), source)
            stream.f = endOfStream or stream.f
        } else {
            stream.b(size, source, endOfStream)
        }
        if (flush) {
            try {
                (secondary as e_2).flush()
            } catch (e: IOException) {
                throw RuntimeException(e)
            }
        }
    }

    /**
     * Tries this graph's nodes first, then its child graphs, then its parents. A non-null
     * matchingDest accepts only that exact node with the same parent. Each recursive call passes
     * this graph as excluded, so a child never climbs back up to it and the parent skips it when
     * scanning children, which stops the search from looping.
     */
    fun findDestination(id: Int, excluded: Destination?, matchingDest: Destination?, searchChildren: Boolean): Destination? {
        val graph = primary as DestinationGraph
        val nodes = secondary as IntMap
        var found = nodes.get(id) as Destination?
        if (matchingDest != null) {
            if (found == matchingDest && found?.parent == matchingDest.parent) {
                return found
            }
            found = null
        } else if (found != null) {
            return found
        }
        if (searchChildren) {
            val iterator = SequenceUtils.toSequence(MapValues(nodes)).iterator()
            while (iterator.hasNext()) {
                val node = iterator.next()
                found =
                    if (node is DestinationGraph && node != excluded) node.impl.findDestination(id, graph, matchingDest, true) else null
                if (found != null) {
                    break
                }
            }
        }
        if (found == null) {
            val parent = graph.parent
            if (parent != null && parent != excluded) {
                return graph.parent!!.impl.findDestination(id, graph, matchingDest, searchChildren)
            }
            return null
        }
        return found
    }

    /**
     * When count is above zero, a DateTimeException from primary.i becomes null instead of
     * propagating.
     */
    fun extractLong(field: f_2?): Long? {
        try {
            return (primary as c_2).i(field)
        } catch (e: DateTimeException) {
            if (count > 0) {
                return null
            }
            throw e
        }
    }

    /**
     * A null from primary.d(query) is returned only when count is non-zero. With count 0 it
     * becomes a DateTimeException naming the temporal's class.
     */
    fun extractValue(query: h_2?): Any? {
        val temporal = primary as c_2
        val value = temporal.d(query)
        if (value != null || count != 0) {
            return value
        }
        throw DateTimeException("Unable to extract value: " + temporal.javaClass.toString())
    }

    /**
     * Collects matchDeepLink results from every child except lastVisited and reduces them with
     * CollectionsKt.q. It then reduces again over bestMatch, that child result and, if
     * searchParent is set and the parent isn't lastVisited, the parent's findDeepLinkMatch.
     * listOfNotNull drops the absent ones first.
     */
    fun collectLinks(
        bestMatch: DeepLinkMatch?,
        request: DeepLinkRequest,
        searchParent: Boolean,
        lastVisited: Destination
    ): DeepLinkMatch? {
        val graph = primary as DestinationGraph
        val list = ArrayList<DeepLinkMatch>()
        for (child in graph) {
            val match = if (child != lastVisited) child.matchDeepLink(request) else null
            if ((match != null)) {
                list.add(match)
            }
        }
        val bestChildMatch = CollectionsKt.q(list) as DeepLinkMatch?
        val parent = graph.parent
        return CollectionsKt.q(
            listOfNotNull(
                bestMatch,
                bestChildMatch,
                if ((((parent != null) && searchParent) && parent != lastVisited)) (parent.findDeepLinkMatch(
                    request,
                    graph
                )) else null
            )
        ) as DeepLinkMatch?
    }

    /**
     * Releases one reference under the lock object in primary, and checkState rejects a call when
     * count is already 0. The call that brings count to 0 quits the HandlerThread in extra and
     * clears both extra and secondary.
     */
    fun release() {
        synchronized(primary!!) {
            StateChecks.checkState(count > 0)
            val remaining = count - 1
            count = remaining
            if (remaining == 0) {
                val handlerThread = extra as HandlerThread?
                if (handlerThread != null) {
                    handlerThread.quit()
                    extra = null
                    secondary = null
                }
            }
        }
    }

    /**
     * With no stream, delta goes to the shared x_2 in extra and flushWrites divides it among all
     * streams. With a stream, only that stream gets delta and c is called with the smaller of its
     * c and the shared c. The e_2 is flushed only if that call raised writeStatus.a_3 above zero.
     */
    fun sendWindowUpdate(stream: x_2?, delta: Int) {
        if (stream == null) {
            (extra as x_2).a(delta)
            flushWrites()
            return
        }
        stream.a(delta)
        val streamWindow = stream.c
        val connectionWindow = (stream.g.extra as x_2).c
        val writeStatus = com.google.firebase.crashlytics.internal.settings.b_2()
        stream.c(Math.min(streamWindow, connectionWindow), writeStatus)
        if (writeStatus.a_3 > 0) {
            try {
                (secondary as e_2).flush()
            } catch (e: IOException) {
                throw RuntimeException(e)
            }
        }
    }

    /**
     * Divides the shared x_2's c among the transport's streams in rounds, adding each grant to the
     * stream's d. It then calls c(d, writeStatus) on every stream and resets each d to 0.
     */
    fun flushWrites() {
        val transport = primary as o_2
        val streams = transport.j()
        // Shuffling through the array's list view reorders the array itself, which changes which
        // streams are served first when the amount runs out mid-round.
        Collections.shuffle(streams.asList())
        var remaining: Int = (extra as x_2).c
        var kept: Int
        var length = streams.size
        // Hand out the connection window in even shares until it or the pending data runs out.
        while (length > 0 && remaining > 0) {
            // The share rounds up so an uneven amount is still used up. Example: remaining 10 over
            // streams able to take 2, 20 and 20 gives share 4 and grants of 2, 4 and 4, ending
            // with remaining 0.
            val share = Math.ceil((remaining.toFloat() / length).toDouble()).toInt()
            kept = 0
            for (index in 0..<length) {
                if (remaining <= 0) {
                    break
                }
                val stream = streams[index]
                val available =
                    Math.max(0, Math.min(stream.c, stream.a.size.toInt())) - stream.d
                val allocation: Int = Math.min(
                    remaining,
                    Math.min(
                        available,
                        share
                    )
                )
                if (allocation > 0) {
                    stream.d += allocation
                    remaining -= allocation
                }
                // Streams that can still take more are moved to the front, so the next round
                // divides only among them. A round that leaves none sets length to 0 and ends the
                // loop.
                if (Math.max(0, Math.min(stream.c, stream.a.size.toInt())) - stream.d > 0) {
                    streams[kept] = stream
                    kept += 1
                }
            }
            length = kept
        }
        val writeStatus = com.google.firebase.crashlytics.internal.settings.b_2()
        val allStreams = transport.j()
        var index = 0
        val allLength = allStreams.size
        while (index < allLength) {
            val stream = allStreams[index]
            stream.c(stream.d, writeStatus)
            stream.d = 0
            index++
        }
        if (writeStatus.a_3 > 0) {
            try {
                (secondary as e_2).flush()
            } catch (e: IOException) {
                throw RuntimeException(e)
            }
        }
    }

    /**
     * Logs code 114 for a TimeoutException and 107 for any other throwable, both with event type
     * 28 and OVERRIDE_ERROR, then runs the fallback.
     */
    override fun zza(e: Throwable) {
        val listener = extra as Listener
        if ((e is TimeoutException)) {
            listener.logResult(114, 28, BillingResults.OVERRIDE_ERROR)
            zze.zzm(
                "BillingClientTesting",
                "Asynchronous call to Billing Override Service timed out.",
                e
            )
        } else {
            listener.logResult(107, 28, BillingResults.OVERRIDE_ERROR)
            zze.zzm("BillingClientTesting", "An error occurred while retrieving billing override.", e)
        }
        (secondary as Runnable).run()
    }

    /**
     * A positive value becomes a BillingResult, is logged under 105 and the constructor's event
     * type, and goes to the consumer. Zero or a negative value runs the fallback instead, and a
     * non-Int argument fails the cast.
     */
    override fun zzb(o: Any) {
        val value = o as Int
        val listener = extra as Listener
        if (value > 0) {
            val eventType = count
            val result = BillingResults.create(value, "Billing override value was set by a license tester.")
            listener.logResult(105, eventType, result)
            (primary as Consumer<BillingResult>).accept(result)
        } else {
            (secondary as Runnable).run()
        }
    }

    /**
     * Saves an entry in the tag 1 layout: id in primary, destination id in count, arguments in
     * secondary, and in extra a new bundle filled by the SavedStateController. The Bundle
     * constructor reads the same layout back.
     */
    constructor(entry: BackStackEntry, destinationId: Int) {
        tag = 1
        primary = entry.id
        count = destinationId
        val impl = entry.impl
        secondary = impl.arguments()
        val bundle: Bundle = Bundles.bundleOf()
        extra = bundle
        (impl.savedStateController as SavedStateController).save(bundle)
    }

    constructor(graph: DestinationGraph) {
        tag = 2
        primary = graph
        secondary = IntMap(0)
    }

    /**
     * A missing id is reported through SavedStateErrors and then ends in a NullPointerException.
     */
    constructor(state: Bundle) {
        tag = 1
        val id = state.getString("nav-entry-state:id")
        if (id == null) {
            SavedStateErrors.keyNotFound("nav-entry-state:id")
            throw NullPointerException()
        }
        primary = id
        count = Bundles.readInt(state, "nav-entry-state:destination-id")
        secondary = Bundles.readBundle(state, "nav-entry-state:args")
        extra = Bundles.readBundle(state, "nav-entry-state:saved-state")
    }

    /**
     * count and the shared x_2 both start at 65535. flushWrites and sendWindowUpdate read that
     * x_2's c as the amount to share out.
     */
    constructor(transport: o_2?, frameWriter: e_2?) {
        tag = 4
        primary = transport
        secondary = frameWriter
        count = 65535
        extra = x_2(this, 0, 65535, null)
    }

    /**
     * primary is a new lock object used only by release. Because count starts at 0, it must be
     * raised before release is called.
     */
    constructor() {
        tag = 0
        primary = Any()
        secondary = null
        extra = null
        count = 0
    }

    /**
     * Settles the calendar system before storing the temporal. An override equal to what the
     * temporal returns for g_2.b is dropped. Otherwise s rebuilds the temporal with the override,
     * using dateFrom when e reports EPOCH_DAY. A reported date-based field is rejected unless the
     * override is DefaultCalendarSystem.INSTANCE and the temporal reports no calendar system.
     */
    constructor(temporal: c_2, formatter: b_2) {
        tag = 6
        var overrideChrono: CalendarSystem? = formatter.e
        var effective: c_2 = temporal
        if (overrideChrono != null) {
            val temporalChrono: CalendarSystem? = effective.d(g_2.b) as CalendarSystem?
            val zone = effective.d(g_2.a) as Zone?
            var date: CalendarDate? = null
            if (if ((temporalChrono == null)) (overrideChrono == null) else (if ((overrideChrono != null)) (temporalChrono == overrideChrono) else false)) {
                overrideChrono = null
            }
            if (overrideChrono != null) {
                // overrideChrono is non-null here, so chrono is the override.
                val chrono: CalendarSystem? = overrideChrono ?: temporalChrono
                if (overrideChrono != null) {
                    if (effective.e(ChronoField.EPOCH_DAY)) {
                        date = chrono!!.dateFrom(effective)
                    } else if (overrideChrono !== DefaultCalendarSystem.INSTANCE || temporalChrono != null) {
                        for (field in ChronoField.values()) {
                            if (((field.isDateBased && effective.e(field)))) {
                                throw DateTimeException("Invalid override chronology for temporal: " + overrideChrono + " " + effective)
                            }
                        }
                    }
                }
                effective = s(date, effective, chrono, zone)
            }
        }
        primary = effective
        secondary = formatter.b
        extra = formatter.c
    }

    /**
     * from must be strictly before to, which gives itemsAt a span of at least one day.
     */
    constructor(from: LocalDate, to: LocalDate) {
        tag = 3
        val boundaries = RangeDefaults.normalizedBoundaries
        this.primary = from
        this.secondary = to
        this.extra = boundaries
        this.count = 5
        if ((!from.isBefore(to))) {
            throw IllegalArgumentException("Invalid values from:" + from + ", to:" + to)
        }
    }

    constructor(capacity: Int, context: CoroutineContext?, onBufferOverflow: BufferOverflow?, flow: SourceFlow?) {
        tag = 5
        primary = flow
        count = capacity
        secondary = onBufferOverflow
        extra = context
    }

    /**
     * Only the temporal role has its own text, taken from the stored temporal.
     */
    override fun toString(): String {
        when (this.tag) {
            6 -> {
                return (primary as c_2).toString()
            }

            else -> {
                return super.toString()
            }
        }
    }
}
