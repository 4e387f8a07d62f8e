/*
 * Maps a selector fixed at construction to one single-argument operation, so one class can serve
 * as many function values. Each invoke call dispatches on the selector and casts its argument to
 * the type that branch expects. The branches fetch database DAOs, convert values to strings,
 * negate a float, configure a JSON builder for chart segments, indent text lines and read rows
 * from a SQLite statement.
 */
package app.chart.jobs

import androidx.sqlite.SQLiteStatement
import app.billing2.OfferIdentifier
import androidx.compose.ui.unit.Density
import charts.serial.Awake
import charts.serial.ChartSegment
import charts.serial.Curve
import com.android.billingclient.api.Purchase
import com.caltevex.billing.BillingApiException
import com.dorbenor.app.model.database.AppDatabase
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

/**
 * Groups several single-argument callbacks; [selector] picks the one that runs.
 */
internal class LambdaDispatcher(
    val selector: Int,
) : (Any?) -> Any? {

    /**
     * Builds a dispatcher with selector 18, whose branch returns Unit for any value.
     */
    constructor(selector: Int, density: Density) : this(18)

    /**
     * value must have the type its branch casts to, otherwise a ClassCastException is thrown;
     * a selector without a branch here (LambdaDispatcherUnused holds the others) throws.
     */
    override fun invoke(value: Any?): Any? =
        when (selector) {
            // Branches 0 to 2 take an AppDatabase and return one of its DAOs.
            0 -> (value as AppDatabase).sleepSessionDao()
            1 -> (value as AppDatabase).chartDataDao()
            2 -> (value as AppDatabase).sleepNoteDao()
            4 -> -(value as Float)
            5 -> (value as Map.Entry<*, *>).toString()
            6 -> (value as Purchase).toString()
            7 -> (value as BillingApiException).toString()
            11 -> {
                val builder = value as JsonBuilder
                builder.ignoreUnknownKeys = true
                // Registers Awake and Curve as the subclasses of ChartSegment, so segment lists
                // can be encoded and decoded polymorphically; ignoreUnknownKeys lets decoding skip
                // extra fields instead of failing.
                builder.serializersModule = SerializersModule {
                    polymorphic(ChartSegment::class) {
                        subclass(Awake::class, Awake.serializer())
                        subclass(Curve::class, Curve.serializer())
                    }
                }
                Unit
            }
            12 -> {
                // indents a line by four spaces, blank lines are only padded
                val line = value as String
                if (line.isBlank()) {
                    // An empty line becomes four spaces, and a blank line of four or more
                    // characters comes back unchanged.
                    if (line.length < 4) "    " else line
                } else {
                    "    " + line
                }
            }
            13 -> Unit
            14 -> 0
            15 -> null
            16 -> Unit
            18 -> Unit
            // Advances the statement by one row and returns whether a row was produced.
            19 -> (value as SQLiteStatement).step()
            20 -> {
                val statement = value as SQLiteStatement
                buildSet {
                    // Reads column 0 of every remaining row as an Int, and the set keeps each
                    // value once.
                    while (statement.step()) {
                        add(statement.getLong(0).toInt())
                    }
                }
            }
            22 -> (value as OfferIdentifier).toString()
            else -> throw IllegalArgumentException("No branch for kind $selector")
        }
}
