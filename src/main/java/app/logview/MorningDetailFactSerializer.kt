/*
 * Reads and writes MorningDetailFact as a three-element structure under a fixed serial name: id
 * and content are required strings at indexes 0 and 1, and type at index 2 is optional. serialize
 * writes both strings and writes type only when needed. deserialize takes elements in whatever
 * order the decoder yields them, keeping each value and setting a presence bit, then passes the
 * values and mask to the MorningDetailFact constructor, which rejects missing fields and fills in
 * the default type. The indexes used by the descriptor, childSerializers, serialize and
 * deserialize must stay in step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

@file:OptIn(InternalSerializationApi::class)

package app.logview

import com.dorbenor.app.ui.model.MorningDetailType
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object MorningDetailFactSerializer : GeneratedSerializer<MorningDetailFact> {

    /**
     * The boolean marks an element optional, so only type may be absent from the input without
     * failing the required-field check.
     */
    override val descriptor: SerialDescriptor = run {
        val elementCount = 3
        val generatedSerialDescriptor = PluginGeneratedSerialDescriptor("com.dorbenor.app.model.MorningDetail.Fact", this, elementCount)
        generatedSerialDescriptor.addElement("id", false)
        generatedSerialDescriptor.addElement("content", false)
        generatedSerialDescriptor.addElement("type", true)
        generatedSerialDescriptor
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: MorningDetailFact) {
        val serialDesc = descriptor
        val output: CompositeEncoder = encoder.beginStructure(serialDesc)
        val obj = value
        val serializers = MorningDetailFact.childSerializers

        val id = obj.id
        val type = obj.type
        output.encodeStringElement(serialDesc, 0, id)
        output.encodeStringElement(serialDesc, 1, obj.content)
        // The type is only written when it differs from the default, unless defaults are encoded
        if (output.shouldEncodeElementDefault(serialDesc, 2) || type != MorningDetailType.FunFact) {
            // serializers[2] holds the lazy enum serializer; the cast is unchecked because the
            // array is typed KSerializer<*>.
            output.encodeSerializableElement(serialDesc, 2, serializers[2]!!.value as KSerializer<MorningDetailType>, type)
        }
        output.endStructure(serialDesc)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = MorningDetailFact.childSerializers
        val stringSerializer = String.serializer()
        // Order must match descriptor indexes 0, 1 and 2.
        return arrayOf(stringSerializer, stringSerializer, serializers[2]!!.value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): MorningDetailFact {
        val serialDesc = descriptor
        // Stays true until decodeElementIndex reports the end of the structure with -1.
        var localDis = true

        val local: CompositeDecoder = decoder.beginStructure(serialDesc)
        val serializers = MorningDetailFact.childSerializers
        var temp_id: String? = null
        var temp_content: String? = null
        var temp_type: MorningDetailType? = null
        // Bit 1 is id, 2 content, 4 type; input with only id and type yields 5, which the
        // constructor rejects.
        var bitMask2 = 0
        do {
            val index = local.decodeElementIndex(serialDesc)
            if (index != -1) {
                if (index == 0) {
                    temp_id = local.decodeStringElement(serialDesc, 0)
                    bitMask2 = bitMask2 or 1
                    continue
                }
                if (index == 1) {
                    temp_content = local.decodeStringElement(serialDesc, 1)
                    bitMask2 = bitMask2 or 2
                    continue
                }
                if (index == 2) {
                    // A repeated type key decodes again and overwrites the earlier value, as
                    // repeated strings do above.
                    temp_type = local.decodeSerializableElement(serialDesc, 2, serializers[2]!!.value as KSerializer<MorningDetailType>, temp_type)
                    bitMask2 = bitMask2 or 4
                    continue
                }
                // Any index other than 0, 1 or 2 aborts decoding.
                throw UnknownFieldException(index)
            }
            localDis = false
        } while (localDis)
        // Reached only when the loop ends normally; an exception above skips it.
        local.endStructure(serialDesc)
        // Required-field checks happen in the constructor, so a missing id or content surfaces
        // from there rather than here.
        return MorningDetailFact(bitMask2, temp_id, temp_content, temp_type)
    }
}
