/*
 * Converts a MotionAnalysis to and from a structure of eight numeric elements: seven Floats at
 * indices 0 to 6 and the Double timeSinceMotion at index 7. The descriptor built in init fixes the
 * names and indices that a, b and c rely on, so its order, the array in b and the index literals
 * in both methods must stay in step. Encoding writes elements in index order, while decoding
 * accepts them in any order, records arrivals in a bitmask and defaults the rest.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")
package app.model.sleepanalyzer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Encoder
import app.types.t0_2
import app.types.y_2
import app.types.z_2
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder

/**
 * Serializer for [MotionAnalysis]; fields holding their default value are only written when the encoder asks for them.
 */
object MotionAnalysisSerializer : z_2<MotionAnalysis> {
    override val descriptor: SerialDescriptor

    init {
        // The serial name and element count 8 come first, and each k call adds one element in
        // order, so its position is the index used in a and c; every element is flagged true.
        val builder = t0_2("com.dorbenor.sleepanalyzer.model.MotionAnalysis", this, 8)
        builder.k("mean15", true)
        builder.k("mean180", true)
        builder.k("accelRelative", true)
        builder.k("tiltRelative", true)
        builder.k("tonePathRelative", true)
        builder.k("toneSNR", true)
        builder.k("selectedMotionRelative", true)
        builder.k("timeSinceMotion", true)
        descriptor = builder
    }

    override fun a(encoder: Encoder, value: MotionAnalysis) {
        val output = encoder.a(descriptor)  // begin structure
        output.run {
            // An element is written when z(descriptor) holds or its value differs from the default
            // that c restores. compareTo is used instead of ==, so -0f (which compares below 0f)
            // and NaN count as non-default; mean15 = -0f is emitted even when z(descriptor) is
            // false.
            if (z(descriptor) || value.mean15.compareTo(0f) != 0) j(descriptor, 0, value.mean15)
            if (z(descriptor) || value.mean180.compareTo(0f) != 0) j(descriptor, 1, value.mean180)
            if (z(descriptor) || value.accelRelative.compareTo(0f) != 0) j(descriptor, 2, value.accelRelative)
            if (z(descriptor) || value.tiltRelative.compareTo(0f) != 0) j(descriptor, 3, value.tiltRelative)
            if (z(descriptor) || value.tonePathRelative.compareTo(0f) != 0) j(descriptor, 4, value.tonePathRelative)
            if (z(descriptor) || value.toneSNR.compareTo(0f) != 0) j(descriptor, 5, value.toneSNR)
            if (z(descriptor) || value.selectedMotionRelative.compareTo(0f) != 0) j(descriptor, 6, value.selectedMotionRelative)
            // timeSinceMotion is the only Double, so it is compared with 0.0 and written with g
            // instead of j.
            if (z(descriptor) || value.timeSinceMotion.compareTo(0.0) != 0) g(descriptor, 7, value.timeSinceMotion)
    }
        // Closes the structure after all eight checks, even when no element was written.
        output.x(descriptor)
    }

    override fun b(): Array<KSerializer<*>> {
        val s = y_2.a
        // Serializers in descriptor index order: y_2.a for the seven Float indices and the Double
        // serializer for index 7.
        return arrayOf<KSerializer<*>>(s, s, s, s, s, s, s, Double.serializer())
    }

    override fun c(decoder: Decoder): MotionAnalysis {
        val input = decoder.A(descriptor)
        // Bit n is set when element n is read; for example, input with only mean180 and
        // timeSinceMotion gives bits = 0x02 or 0x80 = 0x82.
        var bits = 0
        var decodedMean15 = 0f
        var decodedMean180 = 0f
        var decodedAccelRelative = 0f
        var decodedTiltRelative = 0f
        var decodedTonePathRelative = 0f
        var decodedToneSnr = 0f
        var decodedSelectedMotionRelative = 0f
        var decodedTimeSinceMotion = 0.0
        loop@ while (true) {
            // A repeated index overwrites the earlier value and leaves its bit set. -1 ends the
            // loop, and any index outside 0..7 throws UnknownFieldException.
            when (val index = input.w(descriptor)) {

                0 -> {
                    decodedMean15 = input.b(descriptor, index)
                    bits = bits or 0x00000001
                }
                1 -> {
                    decodedMean180 = input.b(descriptor, index)
                    bits = bits or 0x00000002
                }
                2 -> {
                    decodedAccelRelative = input.b(descriptor, index)
                    bits = bits or 0x00000004
                }
                3 -> {
                    decodedTiltRelative = input.b(descriptor, index)
                    bits = bits or 0x00000008
                }
                4 -> {
                    decodedTonePathRelative = input.b(descriptor, index)
                    bits = bits or 0x00000010
                }
                5 -> {
                    decodedToneSnr = input.b(descriptor, index)
                    bits = bits or 0x00000020
                }
                6 -> {
                    decodedSelectedMotionRelative = input.b(descriptor, index)
                    bits = bits or 0x00000040
                }
                7 -> {
                    decodedTimeSinceMotion = input.x(descriptor, index)
                    bits = bits or 0x00000080
                }

                -1 -> break@loop
                else -> throw UnknownFieldException(index)
            }
        }
        input.f(descriptor)

        return MotionAnalysis().apply {
            // Each unset bit restores the default that a skips on write; with bits = 0x82, only
            // mean180 and timeSinceMotion take decoded values and the other six are 0f.
            if (bits and 0x00000001 == 0) this.mean15 = 0f
            else this.mean15 = decodedMean15
            if (bits and 0x00000002 == 0) this.mean180 = 0f
            else this.mean180 = decodedMean180
            if (bits and 0x00000004 == 0) this.accelRelative = 0f
            else this.accelRelative = decodedAccelRelative
            if (bits and 0x00000008 == 0) this.tiltRelative = 0f
            else this.tiltRelative = decodedTiltRelative
            if (bits and 0x00000010 == 0) this.tonePathRelative = 0f
            else this.tonePathRelative = decodedTonePathRelative
            if (bits and 0x00000020 == 0) this.toneSNR = 0f
            else this.toneSNR = decodedToneSnr
            if (bits and 0x00000040 == 0) this.selectedMotionRelative = 0f
            else this.selectedMotionRelative = decodedSelectedMotionRelative
            if (bits and 0x00000080 == 0) this.timeSinceMotion = 0.0
            else this.timeSinceMotion = decodedTimeSinceMotion
        }
    }

    override fun d(): SerialDescriptor = descriptor
}
