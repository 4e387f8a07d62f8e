package app.preferences

import android.content.SharedPreferences
import app.items.Item
import app.preferences.delegate.PreferenceDelegate
import app.time.defaultDateTime
import catalog.ItemCatalog
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

// Properties bound to one SharedPreferences key each; a missing key reads as the default.

fun SharedPreferences.booleanDataHolder(key: String, defaultValue: Boolean) = PreferenceDelegate(
    this,
    { it.getBoolean(key, defaultValue) },
    { editor, value -> editor.putBoolean(key, value) },
)

/** The default is computed on each read of a missing key, so it follows its source. */
fun SharedPreferences.lazyBooleanDataHolder(key: String, defaultValue: () -> Boolean) = PreferenceDelegate(
    this,
    { if (it.contains(key)) it.getBoolean(key, false) else defaultValue() },
    { editor, value -> editor.putBoolean(key, value) },
)

fun SharedPreferences.intDataHolder(key: String, defaultValue: Int) = PreferenceDelegate(
    this,
    { it.getInt(key, defaultValue) },
    { editor, value -> editor.putInt(key, value) },
)

fun SharedPreferences.longDataHolder(key: String, defaultValue: Long = 0L) = PreferenceDelegate(
    this,
    { it.getLong(key, defaultValue) },
    { editor, value -> editor.putLong(key, value) },
)

/**
 * A date and time kept as a double: the epoch seconds in UTC, stored by their bits in a long.
 */
fun SharedPreferences.doubleDataHolder(key: String, defaultValue: LocalDateTime) = PreferenceDelegate(
    this,
    {
        if (it.contains(key)) defaultDateTime(java.lang.Double.longBitsToDouble(it.getLong(key, 0L)), 0L)
        else defaultValue
    },
    { editor, value ->
        val seconds = value.toEpochSecond(ZoneOffset.UTC) + value.nano / 1_000_000_000.0
        editor.putLong(key, java.lang.Double.doubleToRawLongBits(seconds))
    },
)

/** An item kept by its id; an id that no item has reads as the default. */
fun <T : Item> SharedPreferences.enumDataHolder(key: String, defaultValue: T, factory: ItemCatalog<T>) =
    PreferenceDelegate(
        this,
        { if (it.contains(key)) factory.getItem(it.getInt(key, 0)) ?: defaultValue else defaultValue },
        { editor, value -> editor.putInt(key, value.id) },
    )

fun SharedPreferences.stringSetDataHolder(key: String, defaultValue: Set<String>) = PreferenceDelegate(
    this,
    { it.getStringSet(key, null)?.toSet() ?: defaultValue },
    { editor, value -> editor.putStringSet(key, value) },
)

/** A set kept as a string set, converted with [encode] and [decode]. */
fun <T> SharedPreferences.setDataHolder(
    key: String,
    defaultValue: Set<T>,
    encode: (Set<T>) -> Set<String>,
    decode: (Set<String>) -> Set<T>,
) = PreferenceDelegate(
    this,
    { prefs -> prefs.getStringSet(key, null)?.let { decode(it) } ?: defaultValue },
    { editor, value -> editor.putStringSet(key, encode(value)) },
)
