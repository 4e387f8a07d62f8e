/*
 * Lets this package subclass the plugin-style serial descriptor that kotlinx.serialization keeps
 * internal, which the suppressions and opt-in permit. Callers name elements through k.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.types

import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/** kotlinx.serialization's PluginGeneratedSerialDescriptor; k adds an element (name, optional). */
@OptIn(kotlinx.serialization.InternalSerializationApi::class)
class t0_2(serialName: String, generatedSerializer: GeneratedSerializer<*>?, elementsCount: Int) :
    PluginGeneratedSerialDescriptor(serialName, generatedSerializer, elementsCount) {
    /**
     * Each call takes the next element index, so calls must follow the order in which the
     * serializer writes its fields.
     */
    fun k(name: String, isOptional: Boolean) = addElement(name, isOptional)
}
