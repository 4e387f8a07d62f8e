/*
 * While enabled, each reported object is kept in a weakly held set. When the Facebook SDK's
 * automatic event logging is on, the throwable also goes to its exception analyzer and is saved as
 * a crash-shield record. The checks only test membership in that set.
 */
package fensatix

import com.facebook.FacebookSdk
import com.facebook.internal.instrument.InstrumentData
import java.util.Collections
import java.util.WeakHashMap
import com.facebook.internal.instrument.ExceptionAnalyzer

object FensaTix {
    /**
     * Starts false, so shieldCrash records nothing until a caller turns it on.
     */
    var enabled = false

    // Weakly held, so shielded objects can still be garbage collected.
    val shieldedObjects: MutableSet<Any> =
        Collections.newSetFromMap(WeakHashMap())

    fun shieldCrash(e: Throwable?, o: Any) {
        if (enabled) {
            shieldedObjects.add(o)
            if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                ExceptionAnalyzer.execute(e)
                InstrumentData.Builder.build(e, InstrumentData.Type.CrashShield).save()
            }
        }
    }

    fun isShielded(o: Any): Boolean {
        return shieldedObjects.contains(o)
    }

    // The names that the crash reporters call.
    fun handleThrowable(e: Throwable?, o: Any) = shieldCrash(e, o)

    fun isObjectCrashing(o: Any): Boolean = isShielded(o)

    fun isCrashing(o: Any): Boolean = isShielded(o)
}
