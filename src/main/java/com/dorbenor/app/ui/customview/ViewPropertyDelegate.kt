package com.dorbenor.app.ui.customview

import kotlin.reflect.KProperty

/** A view property read and written through [getter] and [setter], e.g. a child's text. */
class ViewPropertyDelegate<T>(private val getter: () -> T, private val setter: (T) -> Unit) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = getter()

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = setter(value)
}
