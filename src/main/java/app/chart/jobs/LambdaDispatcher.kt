package app.chart.jobs

import androidx.sqlite.SQLiteStatement
import app.billing2.OfferIdentifier
import app.billing4.KeyValue
import app.billing4.NamedValue
import app.config.Configurer
import app.database.SleepNote
import app.database.SleepSessionNoteLink
import app.di.defineModule
import app.geometry.ChartOffset
import app.geometry.ChartOffsetValue
import androidx.compose.ui.unit.Density
import app.layout.LayoutState
import app.recording2.PlayerController
import app.settings.SettingsStore
import la.ChartUtils
import charts.serial.Awake
import charts.serial.ChartSegment
import charts.serial.Curve
import com.android.billingclient.api.Purchase
import com.caltevex.billing.BillingApiException
import com.dorbenor.app.model.database.AppDatabase
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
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
     * Both arguments are ignored; the result always has selector 18, which returns Unit.
     */
    constructor(selector: Int, density: Density) : this(18)

    /**
     * value must have the type its branch casts to, otherwise a ClassCastException is thrown;
     * selectors outside 0..28 behave like 28.
     */
    override fun invoke(value: Any?): Any? =
        when (selector) {
            0 -> (value as AppDatabase).sleepSessionDao()
            1 -> (value as AppDatabase).chartDataDao()
            2 -> (value as AppDatabase).sleepNoteDao()
            3 -> (value as AppDatabase).noteLinkDao()
            4 -> -(value as Float)
            5 -> (value as Map.Entry<*, *>).toString()
            6 -> (value as Purchase).toString()
            7 -> (value as BillingApiException).toString()
            8 -> defineModule(value as Configurer)
            9 -> {
                val controller = value as PlayerController?
                if (controller != null) {
                    // Release runs in GlobalScope, so invoke returns before it finishes and the
                    // job is tied to no caller's scope.
                    GlobalScope.launch { controller.release() }
                }
                Unit
            }
            10 -> (value as SleepNote).text
            11 -> {
                val builder = value as JsonBuilder
                builder.ignoreUnknownKeys = true
                // Only Awake and Curve are registered, so any other ChartSegment subclass cannot
                // be serialized polymorphically.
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
                    // "" or "\t" becomes four spaces; a blank line of four or more characters is
                    // kept.
                    if (line.length < 4) "    " else line
                } else {
                    "    " + line
                }
            }
            13 -> Unit
            14 -> 0
            15 -> null
            16 -> Unit
            17 -> {
                val saved = value as List<*>
                // The list needs at least two numbers; fractions are truncated.
                LayoutState((saved[0] as Number).toInt(), (saved[1] as Number).toInt())
            }
            18 -> Unit
            19 -> (value as SQLiteStatement).step()
            20 -> {
                val statement = value as SQLiteStatement
                buildSet {
                    while (statement.step()) {
                        // Only the first column is read; Long values are cut to Int and duplicates
                        // collapse. No rows gives an empty set.
                        add(statement.getLong(0).toInt())
                    }
                }
            }
            21 -> "'${((value as Map.Entry<*, *>).value as NamedValue).label}'"
            22 -> (value as OfferIdentifier).toString()
            23 -> {
                val pair = value as KeyValue
                "${pair.key}:${pair.value}"
            }
            24 -> (value as SettingsStore).alarmTime != ChartUtils.dateTimeOf(Double.NaN, 0L)
            25 -> (value as SettingsStore).selectedSounds
            26 -> (value as SleepNote).text
            27 -> (value as SleepSessionNoteLink).note.id
            28 -> {
                // offset with x = 0 and y taken from the low 32 bits of the packed value
                val packed = (0L shl 32) or (0xffffffffL and ((value as ChartOffsetValue).packed and 0xffffffffL).toInt().toLong())
                ChartOffset(packed)
            }
            else -> {
                // Same result as selector 28.
                val packed = (0L shl 32) or (0xffffffffL and ((value as ChartOffsetValue).packed and 0xffffffffL).toInt().toLong())
                ChartOffset(packed)
            }
        }
}
