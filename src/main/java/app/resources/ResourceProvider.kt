package app.resources

import java.util.Locale

/**
 * Strings and locale facts for code that holds no Context; AndroidResourceProvider implements it
 * over the application's resources.
 */
interface ResourceProvider {
    fun getString(resId: Int): String

    fun getFormattedString(resId: Int, vararg args: Any): String

    fun getPluralString(args: Array<out Any?>, resId: Int, quantity: Int): String

    fun is24HourFormat(): Boolean

    fun getLocale(): Locale
}
