/*
 * Converts InsightArticle to and from a kotlinx.serialization format as a structure of eight
 * required elements: five strings, a Category, a Boolean flag and a list of strings. serialize
 * writes all eight in descriptor order and skips none. deserialize accepts them in any order,
 * records each one in a bit mask, and fails with a missing-field error unless all eight arrived.
 * The indices 0 to 7 in the descriptor, in both methods and in childSerializers must stay in step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.logview

import app.logview.InsightArticle.Category
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object InsightArticleSerializer : GeneratedSerializer<InsightArticle> {
    /**
     * Passing false for optional means every element must be present on input. The count 8 must
     * equal the number of addElement calls, and it fits in the single Int mask.
     */
    public override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dorbenor.app.model.InsightArticle", this, 8).apply {
            addElement("title", false)
            addElement("heroImageName", false)
            addElement("category", false)
            addElement("hexString", false)
            addElement("analyticsTag", false)
            // The serial name is "new", the name of the property it reads and writes.
            addElement("new", false)
            addElement("websiteUrlString", false)
            addElement("content", false)
        }

    @Suppress("UNCHECKED_CAST")
    public override fun serialize(encoder: Encoder, value: InsightArticle) {
        // Every element is written unconditionally, even values that look like defaults, such as
        // false or an empty content list, because deserialize requires all eight.
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.title)
        output.encodeStringElement(descriptor, 1, value.heroImageName)
        // Category is a nested value, so it goes through its own serializer rather than a
        // primitive element call.
        output.encodeSerializableElement(
            descriptor,
            2,
            Category.serializer(),
            value.category
        )
        output.encodeStringElement(descriptor, 3, value.hexString)
        output.encodeStringElement(descriptor, 4, value.analyticsTag)
        output.encodeBooleanElement(descriptor, 5, value.new)
        output.encodeStringElement(descriptor, 6, value.websiteUrlString)
        output.encodeSerializableElement(
            descriptor,
            7,
            ListSerializer(String.serializer()),
            value.content
        )
        output.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    public override fun deserialize(decoder: Decoder): InsightArticle {
        // Bit i is set once element i is decoded. For example, all eight present gives 0xFF. The
        // mask must be 0xFF before the values go to the InsightArticle constructor.
        var bitMask0 = 0
        var local0: String? = null
        var local1: String? = null
        var local2: Category? = null
        var local3: String? = null
        var local4: String? = null
        // local5 starts as false only because a Boolean needs a value. The mask check below, not
        // this default, decides whether the field was read.
        var local5 = false
        var local6: String? = null
        var local7: List<String>? = null
        val input = decoder.beginStructure(descriptor)
        var loop = true
        while (loop) {
            // Keys may arrive in any order. An index outside 0 to 7 throws UnknownFieldException
            // before the mask is ever checked.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> loop = false

                0 -> {
                    local0 = input.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 0x00000001
                }

                1 -> {
                    local1 = input.decodeStringElement(descriptor, 1)
                    bitMask0 = bitMask0 or 0x00000002
                }

                2 -> {
                    local2 = input.decodeSerializableElement(
                        descriptor,
                        2,
                        Category.serializer(),
                        local2
                    )
                    bitMask0 = bitMask0 or 0x00000004
                }

                3 -> {
                    local3 = input.decodeStringElement(descriptor, 3)
                    bitMask0 = bitMask0 or 0x00000008
                }

                4 -> {
                    local4 = input.decodeStringElement(descriptor, 4)
                    bitMask0 = bitMask0 or 0x00000010
                }

                5 -> {
                    local5 = input.decodeBooleanElement(descriptor, 5)
                    bitMask0 = bitMask0 or 0x00000020
                }

                6 -> {
                    local6 = input.decodeStringElement(descriptor, 6)
                    bitMask0 = bitMask0 or 0x00000040
                }

                7 -> {
                    local7 = input.decodeSerializableElement(
                        descriptor,
                        7,
                        ListSerializer(String.serializer()),
                        local7
                    )
                    bitMask0 = bitMask0 or 0x00000080
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed before the mask check, so a missing field is reported only after
        // the whole input object has been read.
        input.endStructure(descriptor)
        // For example, if websiteUrlString (bit 0x40) is absent, the mask is 0xBF, and
        // throwMissingFieldException reports the unset elements by their descriptor names instead
        // of returning.
        if (bitMask0 != 0xFF) throwMissingFieldException(bitMask0, 0xFF, descriptor)
        // Each bit is set only after its local gets a non-null value, so once the mask is 0xFF
        // none of these !! calls can throw.
        return InsightArticle(
            local0!!, local1!!, local2!!, local3!!, local4!!, local5,
            local6!!, local7!!
        )
    }

    /**
     * Same order as the descriptor.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(), String.serializer(), Category.serializer(),
        String.serializer(), String.serializer(), Boolean.serializer(),
        String.serializer(), ListSerializer(String.serializer())
    )
}
