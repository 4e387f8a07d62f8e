package app.recording2

import androidx.lifecycle.viewModelScope
import app.element.Element
import app.elements.ElementList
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
) : AdaptedFunctionReference(arity, boundReceiver, owner, name, signature, flags), Function1<Any?, Unit> { override fun invoke(value: Any?) {
    when (kind) {
        0 -> {
            // Any Number is accepted and converted, so Int and Double values also work.
            val floatValue = (value as Number).toFloat()
            (receiver as SoundRecordingsViewModel).let { it.viewModelScope.launch { it.onCutoffChanged(floatValue) } }
        }
        1 -> {
            // Kind 1 needs a category value and a RecordingsViewModel receiver; otherwise the cast
            // throws.
            val category = value as SoundClassificationCategory
            (receiver as RecordingsViewModel).let { it.viewModelScope.launch { it.onCategoryChange(category) } }
        }
        else -> (receiver as ElementList).add(value as Element)
    }
} }
