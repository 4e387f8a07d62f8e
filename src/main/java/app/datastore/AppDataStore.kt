/*
 * Wraps a DataStore that is obtained through a property delegate under the given name when the
 * holder is built. A corruption fallback and a migrations provider, both given this holder, are
 * passed in along with it.
 */
package app.datastore

import android.content.Context
import app.migrations.MigrationsProvider
import app.recovery.CorruptionFallback
import app.ui.compose.SleepTimeEffect
import `is`.f0_2
import kotlin.coroutines.e_2
import kotlin.coroutines.g_2
import kotlin.jvm.internal.PropertyReference2Impl
import kotlin.jvm.internal.Reflection
import ps.c_2
import zr.u_2

class AppDataStore(context: Context, val name: String) {
    /**
     * getValue takes the context and the reflected property held in dataStoreProperties, and the
     * companion array exists before any instance is built.
     */
    val dataStore = d5.a_2(
        name,
        b5.a_2(0, CorruptionFallback(this)),
        MigrationsProvider(this, 23),
        f0_2.c(e_2.c(c_2.c, f0_2.f())),
    ).getValue(context, dataStoreProperties[0])

    val threadLocal = ThreadLocal<Any>()

    fun updateData(transform: Function1<*, *>) {
        f0_2.F(g_2.a, SleepTimeEffect(this, transform, null, 4))
    }

    companion object {
        /**
         * Index 0 holds the reflected dataStore property, and the delegate is given that entry at
         * construction.
         */
        @JvmField
        val dataStoreProperties: Array<u_2> =
            arrayOf(
                Reflection.property2(
                    PropertyReference2Impl(
                        AppDataStore::class.java,
                        "dataStore",
                        "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;",
                        0
                    )
                )
            )
    }
}
