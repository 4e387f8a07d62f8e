package serialization.internal

import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlin.reflect.KClass

/**
 * Polymorphic serializer of a base class, open for subclassing: the subclasses come from the
 * SerializersModule of the Json that uses it, each written with its serial name as the type.
 */
open class ClassSerializer<T : Any>(baseClass: KClass<T>) : KSerializer<T> {
    private val polymorphic = PolymorphicSerializer(baseClass)

    override val descriptor: SerialDescriptor get() = polymorphic.descriptor

    override fun serialize(encoder: Encoder, value: T) = encoder.encodeSerializableValue(polymorphic, value)

    override fun deserialize(decoder: Decoder): T = decoder.decodeSerializableValue(polymorphic)
}
