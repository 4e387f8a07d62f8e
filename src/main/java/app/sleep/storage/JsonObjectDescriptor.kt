/*
 * Describes a JSON object to kotlinx.serialization as a non-nullable map of String keys to Float
 * values, under the serial name of JsonObject. It forwards most element queries to a standard map
 * descriptor and fixes the kind, element count, names and optionality itself.
 */
package app.sleep.storage

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor as CacheDescriptor
import kotlinx.serialization.descriptors.SerialKind as DescriptorKind
import kotlinx.serialization.descriptors.StructureKind as CacheKinds
import kotlinx.serialization.descriptors.mapSerialDescriptor

@OptIn(kotlinx.serialization.ExperimentalSerializationApi::class, kotlinx.serialization.SealedSerializationApi::class)
object JsonObjectDescriptor : CacheDescriptor {
    init {
        // String serializer lookup; the result is not used
        String.serializer()
    }

    /**
     * Holds the String-to-Float map descriptor that element indices are resolved against. Index 0
     * is the key and index 1 is the value.
     */
    val delegate: CacheDescriptor = mapSerialDescriptor(String.serializer().descriptor, Float.serializer().descriptor)
    override val isNullable: Boolean get() = false
    override val kind: DescriptorKind get() = CacheKinds.MAP
    override val annotations: List<Annotation> get() = emptyList()
    override val isInline: Boolean get() = delegate.isInline
    /**
     * Two elements, key and value, matching the map descriptor it delegates to.
     */
    override val elementsCount: Int get() = 2
    /**
     * Names are just the index as text, so element 1 is named "1".
     */
    override fun getElementName(index: Int): String = index.toString()
    override fun getElementIndex(name: String): Int = delegate.getElementIndex(name)
    override fun getElementAnnotations(index: Int): List<Annotation> = delegate.getElementAnnotations(index)
    override fun getElementDescriptor(index: Int): CacheDescriptor = delegate.getElementDescriptor(index)
    /**
     * The delegate is queried, but its answer is discarded and no element is ever reported
     * optional.
     */
    override fun isElementOptional(index: Int): Boolean {
        delegate.isElementOptional(index)
        return false
    }
    override val serialName: String = "kotlinx.serialization.json.JsonObject"
}
