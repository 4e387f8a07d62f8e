/*
 * Shared helpers for views, dates, statistics and dependency lookups. getPrimaryColor fetches the
 * theme source from the default Koin context on each call and throws if Koin has not started.
 * getResourcesOrSystem does a similar lookup but falls back to system resources, so pixels works
 * before Koin starts. The date helpers pack LocalDate values or shift them, treat hours before 6
 * as part of the previous day, and cache each locale's first day of the week. The dialog helpers
 * show a dialog only when no fragment with the same tag exists.
 */
package app.util4

import android.content.res.ColorStateList
import android.content.res.Resources
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.SavedStateHandle as z0_2
import androidx.fragment.app.DialogFragment as BillingDialog
import app.date.DateInt
import app.date.TimeFormatter
import app.theme.ThemeSpec
import app.theme3.ValueSource
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import org.threeten.bp.temporal.TemporalAdjusters
import com.dorbenor.app.R
import com.dorbenor.sleepanalyzer.model.PhaseType
import app.chart.buckets.WeekStartCache
import la.ChartUtils.dateTimeOf as toLocalDateTime
import org.threeten.bp.LocalDate
import java.util.Locale
import kotlin.math.ceil
import kotlin.random.Random
import kotlin.reflect.KProperty
import org.threeten.bp.DayOfWeek
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.WeekFields
import kotlinx.serialization.SerialName as d_2
import org.koin.mp.KoinPlatformTools

/**
 * Holds a single zero. ColorStateList treats that entry as matching any state, so it serves as the
 * fallback after state_checked.
 */
@JvmField
val uncheckedState = IntArray(1)

/**
 * When enabled, bit 1 selects full alpha and its absence selects half alpha. When disabled, bit 2
 * hides the view with 0 and its absence keeps the receiver's own alpha.
 */
inline fun Float.pickAlpha(flags: Int, enabled: Boolean) = if(enabled) {
    if(flags and 1 != 0) 1f else 0.5f
} else {
    if(flags and 2 != 0) 0f else this
}

inline fun LocalDate.toDateKey(): DateInt {
    // Packs the date into yyyyMMdd digits. For example, month 3 and day 7 add 307 to year times
    // 10000.
    return year * 10_000 + monthValue * 100 + dayOfMonth
}

inline fun SwitchCompat.tintSwitch() {

    // The theme is read through Koin, which layout previews do not start, so edit mode skips
    // tinting.
    if(!isInEditMode) {
        val primaryColor = getPrimaryColor()
        val disabledColor = Color.Gray
        // ColorStateList uses the first spec that matches, so the checked colour must come before
        // the fallback. The checked track gets the primary colour at 0.54 alpha, and every other
        // state gets gray at 0.38 alpha.
        trackTintList = ColorStateList(
            arrayOf(
                intArrayOf(
                    android.R.attr.state_checked
                ),
                uncheckedState
            ),
            intArrayOf(
                Color(primaryColor.toULong()).copy(alpha = 0.54f).toArgb(),
                disabledColor.copy(alpha = 0.38f).toArgb()
            )
        )

        thumbTintList = ColorStateList(
            arrayOf(
                intArrayOf(
                    android.R.attr.state_checked
                ),
                uncheckedState
            ),
            intArrayOf(
                Color(primaryColor.toULong()).toArgb(),
                disabledColor.toArgb()
            )
        )
    }
}

fun String.capitalize(): String {
    // An empty string is returned unchanged. Only a lowercase first character is title-cased,
    // using the default locale.
    return if(isNotEmpty()) {
        buildString(capacity = length + 1) {
            append(if(this@capitalize[0].isLowerCase()) {
                this@capitalize[0].titlecase(Locale.getDefault())
            } else {
                this@capitalize[0]
            })
            append(this@capitalize.substring(1))
        }
    } else this
}

fun getPrimaryColor(): Long {
    val koin = KoinPlatformTools.defaultContext().getOrNull() ?: throw IllegalStateException("KoinApplication has not been started")
    // The solid colour is a Compose Color packed as a Long. tintSwitch unpacks it with toULong.
    val theme = koin.get<ValueSource>().provide().value as ThemeSpec
    return theme.solidColor
}

/** The colour theme's solid colour, as packed by Compose's Color; read through getPrimaryColor on each use. */
val primaryColor: Long @JvmName("primaryColor") get() = getPrimaryColor()

fun Pair<org.threeten.bp.temporal.TemporalAccessor?, org.threeten.bp.temporal.TemporalAccessor?>.formatRangeLabel(dateTimeUtils: TimeFormatter): Pair<String,String> {
    // A null end produces an empty label.
    var startLabel = first?.let { dateTimeUtils.getTimeFormatter().format(it) } ?: ""
    val endLabel = second?.let { dateTimeUtils.getTimeFormatter().format(it) } ?: ""
    val endLabelPeriod = second?.let { DateTimeFormatter.ofPattern("a").format(it) }
    val is24Hours = dateTimeUtils.resources.is24HourFormat()

    if(!is24Hours) {
        val startLabelPeriod = first?.let { DateTimeFormatter.ofPattern("a").format(it) } ?: ""
        // both ends share the same AM/PM marker, so it is only shown on the end label
        if(endLabelPeriod == startLabelPeriod && startLabelPeriod.isNotEmpty()) {
            startLabel = startLabel.replace(startLabelPeriod, "").trim()
        }
    }
    return Pair(startLabel, endLabel)
}

fun dateFromMillis(timeInMillis: Long): LocalDate {
    return toLocalDateTime(Double.NaN, timeInMillis).let {
        if(it.hour < 6) {
            //if before 6 AM, go back a day
            it.toLocalDate().minusDays(1L)
        } else it.toLocalDate()
    }
}

inline fun Resources.formatMinutes(quantity: Int): String {
    return getQuantityString(R.plurals._0025d_MINS, quantity, quantity)
}

@Suppress("NOTHING_TO_INLINE")
inline fun <T> List<T>.getCyclic(index: Int) = this[index % size]

// values from 0xFFFFFF on are dimension resource ids, smaller ones are dp
val Int.pixels: Int
/**
 * Values below the threshold are dp. For example, 8 at density 2.75 gives 22 pixels, truncated
 * toward zero.
 */
inline get() = if(this >= 0xFFFFFF) {
    getResourcesOrSystem().getDimensionPixelSize(this)
} else {
    (this * getResourcesOrSystem().displayMetrics.density).toInt()
}

/**
 * Any failure, including Koin not being started, falls back to system resources, which lack app
 * dimensions.
 */
fun getResourcesOrSystem(): Resources = runCatching {
    val koin = KoinPlatformTools.defaultContext().getOrNull() ?: throw IllegalStateException("KoinApplication has not been started")
    koin.get<Resources>()
}.getOrDefault(
    Resources.getSystem())

@Suppress("UNCHECKED_CAST")
inline operator fun <T> z0_2.getValue(thisRef: Any?, property: KProperty<*>): T = get<T>(property.name) as T

inline operator fun z0_2.setValue(thisRef: Any?, property: KProperty<*>, value: Any?) = set(property.name, value)

val Any.hash: String
get() = (hashCode().toString(16)).uppercase(Locale.ROOT).let {
    "0x$it"
}

@Suppress("NOTHING_TO_INLINE")
inline fun getFirstDayOffset(offset: Int): Int {
    val locale = Locale.getDefault()
    // DayOfWeek values run from Monday as 1 to Sunday as 7, so subtracting 1 puts Monday at 0.
    val firstDayOfWeek = WeekStartCache.byLocale.getOrPut(locale) {
        WeekFields.of(locale).firstDayOfWeek
    }
    // For a locale whose week starts on Sunday, offset 2 gives (6 + 2) % 7 = 1.
    return (firstDayOfWeek.value - 1 + offset) % 7
}

fun List<Double>.median(): Double = toMutableList().run {
    // Sorts a copy, so the caller's list keeps its order. An empty list fails on indexing, which
    // is why medianOrNaN checks first.
    sort()
    val count = size
    // An even count averages the two middle values: 1, 3, 5, 7 gives (5 + 3) / 2 = 4.
    if(count % 2 == 0) {
        (this[count / 2] + this[(count / 2) - 1]) / 2
    } else {
        this[count / 2]
    }
}

fun ArrayList<Double>.medianOrNaN() = if(isNotEmpty()) median() else Double.NaN

@Suppress("NOTHING_TO_INLINE")
inline fun FragmentActivity.showOverlay(function: () -> BillingDialog) {

    // Every overlay shares the one tag, so only one can be open at a time.
    supportFragmentManager.showFragmentIfAbsent(
        "overlay", function
    )
}

@Suppress("NOTHING_TO_INLINE")
inline fun View.setClickAction(noinline onClick: () -> Unit) { setOnClickListener { onClick() } }

fun ArrayList<Double>.percentile(percentile: Double): Double {
    return if(isEmpty()) 0.0 else {
        // This is the nearest-rank method. For example, 0.9 over 10 values gives index 8, the
        // ninth smallest. Results below zero are clamped to the smallest value.
        val index = ceil(percentile * size).toInt() - 1
        sorted()[if(index > 0) index else 0]
    }
}

@Suppress("NOTHING_TO_INLINE")
inline fun View.setPaddingPartial(
    left: Int = paddingLeft,
    right: Int = paddingRight,
    bottom: Int = paddingBottom
) = setPadding(
    left, paddingTop, right, bottom
)

inline fun LocalDate.adjustToDayOfWeek(dayOfWeek: DayOfWeek): LocalDate {
    // Never moves forward: the date stays the same or goes back to the most recent earlier match.
    return if(this.dayOfWeek === dayOfWeek) this else this.with(
        TemporalAdjusters.previous(dayOfWeek)
    )
}

fun <T> List<T>.sampleRandom(seed: Long): List<T> {

    return if(isEmpty()) emptyList() else {

        // The seed fixes every draw, so the same list and seed always give the same sample.
        val rand = Random(seed)
        val start = rand.nextInt(0, size)

        val result = mutableSetOf<T>()
        val randomChance = rand.nextDouble()

        // About a quarter of calls return an empty sample. The rest draw a target of 0 to 6 items.
        if(randomChance < 0.75) {
            val sampleSize = rand.nextInt(0, 7)
            if(sampleSize > size * 0.5) {
                // This branch takes a contiguous run from start, which can be shorter than the
                // target near the end of the list.
                slice(start until size).take(sampleSize)
            } else {
                var pos = start
                // Items are gathered into a set, so repeated picks of the same item do not count
                // toward the target.
                while(result.size < sampleSize) {
                    result.add(get(pos))
                    pos = rand.nextInt(0, size * 4) % size
                }
                result.toList()
            }
        } else {
            emptyList()
        }
    }
}

/**
 * Label taken from the annotation on the enum constant's field
 */
val PhaseType.phaseLabel: String
get() = declaringJavaClass.getField(name).getAnnotationsByType(d_2::class.java)[0].value

@Suppress("NOTHING_TO_INLINE")
inline fun <T, R> Collection<T>.mapToSet(item: (T) -> R): LinkedHashSet<R> = mapTo(LinkedHashSet(size), item)

fun Fragment.showFragmentIfAbsentFrom(tag: String, factory: () -> BillingDialog): Unit? =
    activity?.supportFragmentManager?.showFragmentIfAbsent(
        tag, factory
    )

inline fun FragmentManager.showFragmentIfAbsent(tag: String, factory: () -> BillingDialog) {
    if(findFragmentByTag(tag) == null) {
        // showNow commits at once, so a second call right after this one finds the tag and creates
        // no new dialog.
        factory().showNow(this, tag)
    }
}

val Long.dayFlags: BooleanArray
get() {
    return BooleanArray(7).apply {
        for(index in indices) {
            // Bit i sets day i. For example, 5, binary 101, checks days 0 and 2.
            this[index] = this@dayFlags shr index and 1L != 0L
        }
    }
}

/** The seven day flags packed by BedtimeReminder.toBits: day i is checked when bit i is set. */
fun toDayFlags(days: Long): BooleanArray = BooleanArray(7) { index -> (days shr index) and 1L != 0L }
