/*
 * Serializes Schedule as a three-element structure, mapping firstList, secondList and thirdList to
 * the goal, fact and wisdom elements. The element serializers are taken from Schedule.serializers
 * by index, so that array's order must match the element indexes used here. Deserializing collects
 * whichever lists are present, in any order. It then passes a bitmask of the seen elements to the
 * Schedule constructor along with the lists.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.logview

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object MorningDetailsSerializer : GeneratedSerializer<Schedule> {
    override val descriptor: SerialDescriptor

    init {
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.dorbenor.app.model.MorningDetails", this, 3)
        pluginGeneratedSerialDescriptor.addElement("goal", false)
        pluginGeneratedSerialDescriptor.addElement("fact", false)
        pluginGeneratedSerialDescriptor.addElement("wisdom", false)
        descriptor = pluginGeneratedSerialDescriptor
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(
        encoder: Encoder,
        value: Schedule,
    ) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        // Each entry is unwrapped with value and cast to accept Any?, so the list fields can be
        // passed without their element types.
        val serializers = Schedule.serializers
        composite.encodeSerializableElement(descriptor, 0, serializers[0].value as KSerializer<Any?>, value.firstList)
        composite.encodeSerializableElement(descriptor, 1, serializers[1].value as KSerializer<Any?>, value.secondList)
        composite.encodeSerializableElement(descriptor, 2, serializers[2].value as KSerializer<Any?>, value.thirdList)
        composite.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = Schedule.serializers
        return arrayOf(serializers[0].value, serializers[1].value, serializers[2].value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): Schedule {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        val serializers = Schedule.serializers
        // A list stays null when its element never appears in the input.
        var goal: List<*>? = null
        var decoding = true
        var seen = 0
        var fact: List<*>? = null
        var wisdom: List<*>? = null
        while (decoding) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    // The list already held is passed in as the previous value, so a repeated goal
                    // key is decoded with the earlier list available to the serializer.
                    goal = composite.decodeSerializableElement(descriptor, 0, serializers[0].value as KSerializer<List<*>>, goal)
                    seen = seen or 1
                }
                1 -> {
                    fact = composite.decodeSerializableElement(descriptor, 1, serializers[1].value as KSerializer<List<*>>, fact)
                    seen = seen or 2
                }
                2 -> {
                    wisdom = composite.decodeSerializableElement(descriptor, 2, serializers[2].value as KSerializer<List<*>>, wisdom)
                    // Bits 1, 2 and 4 mark goal, fact and wisdom; input with only goal and wisdom
                    // gives seen = 5.
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // The mask comes first, ahead of the three lists.
        return Schedule(seen, goal, fact, wisdom)
    }
}
