/*
 * Maps kotlinx.serialization's generated-serializer contract onto short members. An implementation
 * supplies a, b, c and d, and the three overrides send serialize, deserialize and childSerializers
 * to them. Inside a and c, the member extensions wrap Encoder and Decoder calls. A serializer
 * opens a structure, writes or reads elements by index, and then closes it with the same
 * descriptor. Element calls are valid only between the open and the close.
 */
package app.types

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * kotlinx.serialization's GeneratedSerializer under the short names that the hand-written
 * serializers use: a is serialize, b childSerializers, c deserialize and d the descriptor. The
 * member extensions stand for the Encoder and Decoder calls that those serializers make.
 */
@OptIn(kotlinx.serialization.InternalSerializationApi::class)
interface z_2<T> : GeneratedSerializer<T> {
    fun a(encoder: Encoder, value: T)
    fun b(): Array<KSerializer<*>>
    fun c(decoder: Decoder): T
    fun d(): SerialDescriptor

    /**
     * Each override only forwards, so all behaviour lives in the implementation's a, b and c.
     */
    override fun serialize(encoder: Encoder, value: T) = a(encoder, value)
    override fun deserialize(decoder: Decoder): T = c(decoder)
    /**
     * b must list serializers in the same index order as the descriptor's elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> = b()

    /**
     * Returns the CompositeEncoder that every element write in a goes through, and x must later
     * close it.
     */
    fun Encoder.a(descriptor: SerialDescriptor): CompositeEncoder = beginStructure(descriptor)
    // The calls carry no element index; the formats in use answer from their configuration alone.
    fun CompositeEncoder.z(descriptor: SerialDescriptor): Boolean = shouldEncodeElementDefault(descriptor, 0)
    fun CompositeEncoder.j(descriptor: SerialDescriptor, index: Int, value: Float) = encodeFloatElement(descriptor, index, value)
    fun CompositeEncoder.g(descriptor: SerialDescriptor, index: Int, value: Double) = encodeDoubleElement(descriptor, index, value)
    fun CompositeEncoder.p(descriptor: SerialDescriptor, index: Int, value: Long) = encodeLongElement(descriptor, index, value)
    fun <V> CompositeEncoder.s(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<V>, value: V) =
        encodeSerializableElement(descriptor, index, serializer, value)
    fun CompositeEncoder.x(descriptor: SerialDescriptor) = endStructure(descriptor)

    fun Decoder.A(descriptor: SerialDescriptor): CompositeDecoder = beginStructure(descriptor)
    /**
     * Returns the next element index to read, or CompositeDecoder.DECODE_DONE when none remain, so
     * c loops on it.
     */
    fun CompositeDecoder.w(descriptor: SerialDescriptor): Int = decodeElementIndex(descriptor)
    fun CompositeDecoder.b(descriptor: SerialDescriptor, index: Int): Float = decodeFloatElement(descriptor, index)
    fun CompositeDecoder.x(descriptor: SerialDescriptor, index: Int): Double = decodeDoubleElement(descriptor, index)
    fun CompositeDecoder.r(descriptor: SerialDescriptor, index: Int): Long = decodeLongElement(descriptor, index)
    /**
     * previous carries a value already decoded for this index, or null on the first read.
     */
    fun <V> CompositeDecoder.k(descriptor: SerialDescriptor, index: Int, deserializer: DeserializationStrategy<V>, previous: V?): V =
        decodeSerializableElement(descriptor, index, deserializer, previous)
    /**
     * Must follow the last element read, with the descriptor that A opened.
     */
    fun CompositeDecoder.f(descriptor: SerialDescriptor) = endStructure(descriptor)
}
