package app.preferences.delegate

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in [prefs]: each read calls [read], each write calls [write] on an editor and
 * applies it.
 */
class PreferenceDelegate<T>(
    private val prefs: SharedPreferences,
    private val read: (SharedPreferences) -> T,
    private val write: (SharedPreferences.Editor, T) -> Unit,
) : ReadWriteProperty<Any?, T> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = read(prefs)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val editor = prefs.edit()
        write(editor, value)
        editor.apply()
    }
}
