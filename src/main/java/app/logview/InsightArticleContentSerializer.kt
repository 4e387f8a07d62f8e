/*
 * Converts InsightArticleContent to and from any kotlinx.serialization format as a structure of
 * four optional, nullable strings. The descriptor fixes the element order as heading, body, image,
 * headline, and serialize, deserialize and childSerializers all use those same indices 0 to 3.
 * serialize leaves out null fields unless the format asks for defaults. deserialize records which
 * indices it saw in a bit mask and hands that mask to the secondary constructor, which keeps only
 * the fields whose bits are set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.logview

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object InsightArticleContentSerializer : GeneratedSerializer<InsightArticleContent> {
    /**
     * Every element is marked optional, so a structure missing any or all of the four keys still
     * decodes. The element count must match the four addElement calls.
     */
    public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.dorbenor.app.model.InsightArticle.Content",
        generatedSerializer = this,
        elementsCount = 4,
    ).apply {
        addElement(
            name = "heading",
            isOptional = true,
        )
        addElement(
            name = "body",
            isOptional = true,
        )
        addElement(
            name = "image",
            isOptional = true,
        )
        addElement(
            name = "headline",
            isOptional = true,
        )
    }

    public override fun serialize(encoder: Encoder, value: InsightArticleContent) {
        val compositeOutput: CompositeEncoder = encoder.beginStructure(descriptor = descriptor)
        // A null heading is left out unless the format asks for default values. For example, with
        // defaults off and heading null, nothing is written for index 0, and reading the output
        // back leaves heading null.
        if (compositeOutput.shouldEncodeElementDefault(descriptor = descriptor, index = 0) ||
            value.heading != null
        ) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 0,
                serializer = String.serializer(),
                value = value.heading,
            )
        }
        // The same rule applies to body at index 1. Each index here must match the order of the
        // addElement calls above.
        if (compositeOutput.shouldEncodeElementDefault(descriptor = descriptor, index = 1) ||
            value.body != null
        ) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 1,
                serializer = String.serializer(),
                value = value.body,
            )
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor = descriptor, index = 2) ||
            value.image != null
        ) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 2,
                serializer = String.serializer(),
                value = value.image,
            )
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor = descriptor, index = 3) ||
            value.headline != null
        ) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 3,
                serializer = String.serializer(),
                value = value.headline,
            )
        }
        // Called once, after all four elements, to close the structure opened by beginStructure.
        compositeOutput.endStructure(descriptor = descriptor)
    }

    public override fun deserialize(decoder: Decoder): InsightArticleContent {
        var bitField0 = 0
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var local3: String? = null
        val compositeInput = decoder.beginStructure(descriptor = descriptor)
        var loop = true
        // Reads keys in whatever order the input has them until DECODE_DONE. An index outside 0 to
        // 3 throws UnknownFieldException.
        while (loop) when (val index = compositeInput.decodeElementIndex(descriptor = descriptor)) {
            CompositeDecoder.DECODE_DONE -> loop = false
            0 -> {
                local0 = compositeInput.decodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 0,
                    deserializer = String.serializer(),
                    previousValue = local0,
                )
                // Bit 0 marks heading as seen even when the decoded value is null.
                bitField0 = bitField0 or 0b1
            }
            1 -> {
                local1 = compositeInput.decodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 1,
                    deserializer = String.serializer(),
                    previousValue = local1,
                )
                bitField0 = bitField0 or 0b10
            }
            2 -> {
                local2 = compositeInput.decodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 2,
                    deserializer = String.serializer(),
                    previousValue = local2,
                )
                bitField0 = bitField0 or 0b100
            }
            3 -> {
                local3 = compositeInput.decodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 3,
                    deserializer = String.serializer(),
                    previousValue = local3,
                )
                bitField0 = bitField0 or 0b1000
            }
            else -> throw UnknownFieldException(
                index = index,
            )
        }
        compositeInput.endStructure(descriptor = descriptor)
        // There is no missing-field check here because all four elements are optional. For
        // example, input with only body and headline gives bitField0 = 0b1010 (10), so the
        // constructor keeps body and headline and sets heading and image to null.
        return InsightArticleContent(
            seen0 = bitField0,
            heading = local0,
            body = local1,
            image = local2,
            headline = local3,
        )
    }

    /**
     * Returns one nullable string serializer per element, in descriptor order, so a lookup of an
     * element's serializer by index shows that null is allowed.
     */
    public override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
        )
    }
}
