package app.savedstate

import androidx.lifecycle.SavedStateHandle
import kotlin.reflect.KProperty

/** A view model property kept in its SavedStateHandle under the property's name. */
operator fun <T> SavedStateHandle.getValue(thisRef: Any?, property: KProperty<*>): T =
    get<T>(property.name) as T

operator fun <T> SavedStateHandle.setValue(thisRef: Any?, property: KProperty<*>, value: T) {
    set(property.name, value)
}
