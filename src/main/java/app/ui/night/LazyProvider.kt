/*
 * Returns a lazily computed value for an integer opcode: serializers for several enums, a
 * reflected SQLiteDatabase method, a fixed object, Unit or null. The file-level Suppress lets it
 * call createSimpleEnumSerializer, which kotlinx.serialization marks internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.night

import android.database.sqlite.SQLiteDatabase
import app.theme3.AppDimens
import com.motionscape.belmenia.BelmeniaStyle
import com.dorbenor.app.ui.model.MorningDetailType
import com.dorbenor.sleepanalyzer.model.PhaseType
import kotlinx.serialization.internal.createSimpleEnumSerializer

internal class LazyProvider(private val opcode: Int) : () -> Any? {
    override fun invoke(): Any? = when (opcode) {
        0 -> throw IllegalStateException("Test Crash")
        1 -> PhaseType.serializer()
        4 -> Unit
        6 -> null
        7 -> null
        8 -> PhaseType.serializer()
        // Looks up the non-public getThreadSession method and makes it accessible. Any Throwable
        // along the way, such as a method missing on this platform, yields null, so callers must
        // handle null.
        9 -> try {
            val method = SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession")
            method.isAccessible = true
            method
        } catch (e: Throwable) {
            null
        }
        13 -> createSimpleEnumSerializer("com.dorbenor.app.ui.model.MorningDetailType", MorningDetailType.values())
        14 -> createSimpleEnumSerializer("com.dorbenor.app.ui.model.MorningDetailType", MorningDetailType.values())
        15 -> createSimpleEnumSerializer("com.dorbenor.app.ui.model.MorningDetailType", MorningDetailType.values())
        20 -> createSimpleEnumSerializer("com.motionscape.belmenia.BelmeniaStyle", BelmeniaStyle.values())
        22 -> AppDimens
        else -> throw IllegalArgumentException("No branch for kind $opcode")
    }
}
