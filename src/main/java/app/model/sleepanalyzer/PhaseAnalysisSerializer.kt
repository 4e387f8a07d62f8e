/*
 * Converts a PhaseAnalysis to and from a four-element structure: Floats at indices 0, 1 and 3, and
 * phaseType at index 2 through the lazy serializer in PhaseAnalysis.childSerializers. Encoding
 * skips elements equal to their defaults (-100f, 0.95f, awake, 0f) unless z(descriptor) holds, and
 * decoding restores those same defaults for elements it does not see, so the two sets of defaults
 * must stay identical.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")
package app.model.sleepanalyzer

import com.dorbenor.sleepanalyzer.model.PhaseType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.Encoder
import app.types.t0_2
import app.types.y_2
import app.types.z_2
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder

/**
 * Serializer for [PhaseAnalysis]; fields holding their default value are only written when the encoder asks for them.
 */
object PhaseAnalysisSerializer : z_2<PhaseAnalysis> {
    override val descriptor: SerialDescriptor

    init {
        val builder = t0_2("com.dorbenor.sleepanalyzer.model.PhaseAnalysis", this, 4)
        builder.k("phaseValue", true)
        builder.k("phaseCurve", true)
        builder.k("phaseType", true)
        builder.k("relativeValue", true)
        descriptor = builder
    }

    @Suppress("UNCHECKED_CAST")
    override fun a(encoder: Encoder, value: PhaseAnalysis) {
        val output = encoder.a(descriptor)  // begin structure
        // Index 2 is the only non-null entry of childSerializers, so the !! holds, and reading
        // value creates the serializer on first use.
        val phaseTypeSerializer = PhaseAnalysis.childSerializers[2]
        output.run {
            if (z(descriptor) || value.phaseValue.compareTo(-100f) != 0) j(descriptor, 0, value.phaseValue)
            if (z(descriptor) || value.phaseCurve.compareTo(0.95f) != 0) j(descriptor, 1, value.phaseCurve)
            // phaseType is compared by reference, which for an enum constant is identity; the
            // Float fields use compareTo, so -0f counts as different from 0f.
            if (z(descriptor) || value.phaseType !== PhaseType.awake) s(descriptor, 2, phaseTypeSerializer!!.value as KSerializer<PhaseType>, value.phaseType)
            if (z(descriptor) || value.relativeValue.compareTo(0f) != 0) j(descriptor, 3, value.relativeValue)
    }
        output.x(descriptor)
    }

    override fun b(): Array<KSerializer<*>> = PhaseAnalysis.childSerializers.run {
        // Index 2 reuses the lazy phaseType serializer; the other three indices share y_2.a.
        arrayOf<KSerializer<*>>(y_2.a, y_2.a, get(2)!!.value, y_2.a)
    }

    @Suppress("UNCHECKED_CAST")
    override fun c(decoder: Decoder): PhaseAnalysis {
        val input = decoder.A(descriptor)
        val phaseTypeSerializer = PhaseAnalysis.childSerializers[2]
        var bits = 0
        var decodedPhaseValue = 0f
        var decodedPhaseCurve = 0f
        // Stays null until index 2 arrives; the !! in the result is reached only when bit 0x04 is
        // set, after this has been assigned.
        var decodedPhaseType: PhaseType? = null
        var decodedRelativeValue = 0f
        loop@ while (true) {
            when (val index = input.w(descriptor)) {

                0 -> {
                    decodedPhaseValue = input.b(descriptor, index)
                    bits = bits or 0x00000001
                }
                1 -> {
                    decodedPhaseCurve = input.b(descriptor, index)
                    bits = bits or 0x00000002
                }
                2 -> {
                    // The previous decodedPhaseType is passed along, so a repeated index 2
                    // receives the earlier value (null on the first read).
                    decodedPhaseType = input.k(descriptor, index, phaseTypeSerializer!!.value as KSerializer<PhaseType>, decodedPhaseType)
                    bits = bits or 0x00000004
                }
                3 -> {
                    decodedRelativeValue = input.b(descriptor, index)
                    bits = bits or 0x00000008
                }

                -1 -> break@loop
                else -> throw UnknownFieldException(index)
            }
        }
        input.f(descriptor)

        return PhaseAnalysis().apply {
            // With only index 3 read, bits = 0x08 and the result holds -100f, 0.95f, awake and the
            // decoded relativeValue.
            if (bits and 0x00000001 == 0) this.phaseValue = -100f
            else this.phaseValue = decodedPhaseValue
            if (bits and 0x00000002 == 0) this.phaseCurve = 0.95f
            else this.phaseCurve = decodedPhaseCurve
            if (bits and 0x00000004 == 0) this.phaseType = PhaseType.awake
            else this.phaseType = decodedPhaseType!!
            if (bits and 0x00000008 == 0) this.relativeValue = 0f
            else this.relativeValue = decodedRelativeValue
        }
    }

    override fun d(): SerialDescriptor = descriptor
}
