/*
 * Answers ResourceProvider's string, plural, clock-format and locale queries from the Context's
 * Resources and system settings.
 */
package app.platform.system

import android.content.Context
import android.content.res.Resources
import android.text.format.DateFormat
import app.concurrency.ResourceProvider
import java.util.Arrays
import java.util.Locale

class AndroidResourceProvider(val context: Context) :
    ResourceProvider {
    val resources: Resources = context.resources

    override fun getFormattedString(
        resId: Int,
        vararg args: Any
    ): String {
        // A copy typed as Array<Any?> is spread into getString, which fills the resource's format
        // placeholders.
        val args = Arrays.copyOf<Any?>(args, args.size)
        val s = resources.getString(resId, *args)
        return s!!
    }

    override fun getPluralString(
        args: Array<out Any?>,
        resId: Int,
        quantity: Int
    ): String {
        val args = Arrays.copyOf<Any?>(args, args.size)
        // quantity picks the plural form and args fill its placeholders; for example, quantity 5
        // with args [5].
        val s = resources.getQuantityString(resId, quantity, *args)
        return s!!
    }

    override fun is24HourFormat(): Boolean {
        return DateFormat.is24HourFormat(context)
    }

    override fun getLocale(): Locale {
        // Takes the first locale in the configuration's list, or the older single locale field
        // when that is null.
        return resources.configuration.locales.get(0)
            ?: resources.configuration.locale
    }

    override fun getString(resId: Int): String {
        val s = resources.getString(resId)
        return s!!
    }
}
