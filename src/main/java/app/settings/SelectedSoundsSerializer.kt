/*
 * Writes and reads SelectedSounds as a structure of ids, category and an optional categorySize.
 * childSerializers supplies the serializers for all three elements: the descriptor is built from
 * it, and deserialize and serialize use it too, so each entry's index must match its element. On
 * decode, ids and category are both required. On encode, categorySize is written only when the
 * format asks for defaults or when the count differs from the size of the current category's set.
 */
package app.settings

import com.dorbenor.app.model.SoundCategory

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.serializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SelectedSoundsSerializer : GeneratedSerializer<SelectedSounds> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.dorbenor.app.model.settings.SelectedSounds"
    ) {
        // Indices 0 and 1 take their descriptors from childSerializers, so the map and enum
        // serializers there define how these elements look.
        element("ids", childSerializers()[0].descriptor)
        element("category", childSerializers()[1].descriptor)
        element("categorySize", Int.serializer().descriptor, isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(MapSerializer(serializer<SoundCategory>(), SetSerializer(Int.serializer())), serializer<SoundCategory>(), Int.serializer())
    }

    override fun deserialize(decoder: Decoder): SelectedSounds {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        val childSerializers = childSerializers()
        // Bit mask of elements seen: 1 is ids, 2 is category and 4 is categorySize.
        var seen = 0
        var ids: Map<SoundCategory, Set<Int>>? = null
        var category: SoundCategory? = null
        var categorySize = 0
        var reading = true

        while (reading) {
            // Gives -1 at the end of the structure, and any other index outside 0 to 2 throws.
            val index = composite.decodeElementIndex(descriptor)

            when (index) {
                -1 -> reading = false
                0 -> {
                    seen = seen or 1
                    // The decoded value comes back untyped from childSerializers[0], hence the
                    // cast to the map type.
                    ids =
                        composite.decodeSerializableElement(descriptor, 0, childSerializers[0], ids) as Map<SoundCategory, Set<Int>>
                }
                1 -> {
                    seen = seen or 2
                    category = composite.decodeSerializableElement(descriptor, 1, childSerializers[1], category) as SoundCategory
                }
                2 -> {
                    seen = seen or 4
                    categorySize = composite.decodeIntElement(descriptor, 2)
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }

        composite.endStructure(descriptor)
        // ids and category are required; categorySize is recomputed by SelectedSounds from them.
        if (seen and 3 != 3) throwMissingFieldException(seen, 3, descriptor)
        // For example, input with only category gives seen 2, and 2 and 3 is 2, so the check above
        // throws first and these assertions always hold here.
        return SelectedSounds(ids!!, category!!)
    }

    override fun serialize(encoder: Encoder, value: SelectedSounds) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        val childSerializers = childSerializers()
        // The child serializers are cast to KSerializer<Any?> so that values of any type can be
        // passed to them.
        composite.encodeSerializableElement(descriptor, 0, childSerializers[0] as KSerializer<Any?>, value.ids)
        composite.encodeSerializableElement(descriptor, 1, childSerializers[1] as KSerializer<Any?>, value.category)

        // A format that encodes defaults gets categorySize every time. Otherwise, with ids of
        // Originals to {1, 2}, category Originals and selectedCount 2, it is left out, and a
        // category absent from ids counts as size 0.
        if (composite.shouldEncodeElementDefault(descriptor, 2)) {
            composite.encodeIntElement(descriptor, 2, value.selectedCount)
        } else {
            // Only written when it differs from the size of the selected category's ids
            if (value.selectedCount != ((value.ids[value.category]?.size) ?: 0)) {
                composite.encodeIntElement(descriptor, 2, value.selectedCount)
            }
        }

        composite.endStructure(descriptor)
    }
}
