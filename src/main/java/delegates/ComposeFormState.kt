package delegates

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A Boolean property read through [getter] and written through [setter] on every access. */
class ComposeFormState(
    val getter: () -> Boolean,
    val setter: (Boolean) -> Unit,
) : ReadWriteProperty<Any?, Boolean> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean = getter()

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) = setter(value)
}
