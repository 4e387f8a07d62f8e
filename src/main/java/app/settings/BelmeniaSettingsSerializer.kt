/*
 * Converts BelmeniaSettings to and from a structured format by hand, using a three-element
 * descriptor in which indices 0, 1 and 2 are lastSeen, onboardingSeen and likedThemeKeys.
 * serialize and deserialize address fields by those indices, and both take the set serializer from
 * childSerializers at index 2, so the descriptor, childSerializers and both methods must keep the
 * same order. Optional fields that hold their defaults are left out on writing and restored on
 * reading.
 */
package app.settings

import app.json.LocalDateSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import org.threeten.bp.LocalDate

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object BelmeniaSettingsSerializer : GeneratedSerializer<BelmeniaSettings> {
    /**
     * Only lastSeen is required; the two optional elements may be absent from the input.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.dorbenor.app.model.settings.BelmeniaSettings") {
        element("lastSeen", LocalDateSerializer.descriptor, isOptional = false)
        element("onboardingSeen", Boolean.serializer().descriptor, isOptional = true)
        element("likedThemeKeys", SetSerializer(String.serializer()).descriptor, isOptional = true)
    }


    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, obj: BelmeniaSettings) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        val childSerializers = childSerializers()
        val lastSeen = obj.lastSeen
        val likedThemeKeys = obj.likedThemeKeys
        val onboardingSeen = obj.onboardingSeen
        compositeEncoder.encodeSerializableElement(descriptor, 0, LocalDateSerializer, lastSeen)
        // onboardingSeen is written only when it is true or when the format asks for defaults.
        // With a default Json and a false value, the key is left out, and reading then yields
        // false again.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || onboardingSeen) {
            compositeEncoder.encodeBooleanElement(descriptor, 1, onboardingSeen)
        }
        // An empty set is left out in the same way, and it comes back as emptySet() at the
        // constructor call in deserialize.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || likedThemeKeys != emptySet<String>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 2, childSerializers[2] as KSerializer<Set<String>>, likedThemeKeys)
        }
        compositeEncoder.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(LocalDateSerializer, Boolean.serializer(), SetSerializer(String.serializer()))
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): BelmeniaSettings {
        val compositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers = childSerializers()
        var lastSeen: LocalDate? = null
        var loop = 1
        // Bit 1 is lastSeen, 2 is onboardingSeen and 4 is likedThemeKeys. JSON holding only
        // lastSeen gives 1. Without bit 1 decoding fails; absent optional fields take their defaults.
        var seenMask = 0
        var onboardingSeen = false
        var likedThemeKeys: Set<String>? = null
        // decodeElementIndex returns the index of each field present, in input order, and returns
        // -1 once the structure is exhausted, which ends the loop.
        while (loop != 0) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            if (index != -1) {
                if (index == 0) {
                    lastSeen = compositeDecoder.decodeSerializableElement(descriptor, 0, LocalDateSerializer, lastSeen)
                    seenMask = seenMask or 1
                    continue
                } else if (index == 1) {
                    onboardingSeen = compositeDecoder.decodeBooleanElement(descriptor, 1)
                    seenMask = seenMask or 2
                    continue
                } else if (index == 2) {
                    likedThemeKeys = compositeDecoder.decodeSerializableElement(descriptor, 2, childSerializers[2] as KSerializer<Set<String>?>, likedThemeKeys) as Set<String>?
                    seenMask = seenMask or 4
                    continue
                } else {
                    // Any index outside 0..2 is rejected rather than skipped.
                    throw SerializationException("An unknown field for index $index")
                }
            }
            loop = 0
        }
        compositeDecoder.endStructure(descriptor)
        // Checks the required-field bit. For input holding only onboardingSeen, seenMask is 2, bit
        // 1 is clear, and a missing-field exception names lastSeen.
        if (seenMask and 1 == 0) throwMissingFieldException(seenMask, 1, descriptor)
        // lastSeen is non-null here because the check above rejects any input without it.
        return BelmeniaSettings(lastSeen!!, onboardingSeen, likedThemeKeys ?: emptySet())
    }

}
