/*
 * A one-argument function reference that uses kind to forward its value to a view model handler or
 * to add it to a list receiver.
 */
package app.recording2

import androidx.lifecycle.viewModelScope
import androidx.compose.ui.Modifier.Element
import com.caltevex.soundrecordings.SoundClassificationCategory
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlinx.coroutines.launch

class SettingsValueActionRef(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : AdaptedFunctionReference(arity, boundReceiver, owner, name, signature, flags), Function1<Any?, Any?> { override fun invoke(value: Any?): Any? {
    // The cast fails if the kind does not match the receiver's type.
    return when (kind) {
        0 -> {
            // Any Number is accepted and converted to Float.
            val floatValue = (value as Number).toFloat()
            (receiver as SoundRecordingsViewModel).onPositionSelect(floatValue)
        }
        1 -> {
            val category = value as SoundClassificationCategory
            (receiver as RecordingsViewModel).onCategorySelect(category)
        }
        else -> (receiver as MutableList<Element>).add(value as Element)
    }
} }
