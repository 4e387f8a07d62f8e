/*
 * Reads and writes GeoPoint as a structure of two required double elements under a fixed serial
 * name: lat at index 0 and lng at index 1. Both directions use the descriptor built in init, and
 * childSerializers supplies a Double serializer for each index. Encoding always writes both fields
 * in index order. Decoding accepts them in any order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.logview

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object GeoPointSerializer : GeneratedSerializer<GeoPoint> {
    override val descriptor: SerialDescriptor

    init {
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.dorbenor.app.model.GeoPoint", this, 2)
        pluginGeneratedSerialDescriptor.addElement("lat", false)
        pluginGeneratedSerialDescriptor.addElement("lng", false)
        descriptor = pluginGeneratedSerialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val doubleSerializer = Double.serializer()
        return arrayOf(doubleSerializer, doubleSerializer)
    }

    override fun deserialize(decoder: Decoder): GeoPoint {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        // Bit 0 marks lat as seen and bit 1 marks lng; if only lat arrives, seen is 1, lng stays
        // 0.0, and the mask is handed to the GeoPoint constructor.
        var seen = 0
        var lat = 0.0
        var lng = 0.0
        var decoding = true
        while (decoding) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    lat = composite.decodeDoubleElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    lng = composite.decodeDoubleElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure must follow the loop so the decoder can close the object.
        composite.endStructure(descriptor)
        return GeoPoint(lat, lng, seen)
    }

    override fun serialize(
        encoder: Encoder,
        value: GeoPoint,
    ) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeDoubleElement(descriptor, 0, value.lat)
        composite.encodeDoubleElement(descriptor, 1, value.lng)
        composite.endStructure(descriptor)
    }
}
