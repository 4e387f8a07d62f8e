/*
 * A kotlinx.serialization serializer for Velocity, with four fields at fixed positions: value, snr
 * and concentration as Float, and date as Long. Encoding passes each property with its position 0
 * to 3 in one structure. Decoding accepts positions in whatever order the decoder reports them and
 * then rebuilds the object. The descriptor is built once and shared by encoding, decoding and d().
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")
package app.model.velocity

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import app.types.l0_2
import app.types.t0_2
import app.types.y_2
import app.types.z_2

object VelocitySerializer : z_2<Velocity> {

    override val descriptor: SerialDescriptor =
        t0_2("com.caltevex.dsp.core.model.Velocity", this,4).apply {
            k("value", false)
            k("snr", false)
            k("concentration", false)
            k("date", false)
        }

    override fun a(encoder: Encoder, value: Velocity) {
        encoder.a(descriptor).apply {
            j(descriptor, 0, value.value)
            j(descriptor, 1, value.snr)
            j(descriptor, 2, value.concentration)
            p(descriptor, 3, value.date)
        }.x(descriptor)
    }

    override fun c(decoder: Decoder): Velocity {
        var value: Float = 0f
        var snr: Float = 0f
        var concentration: Float = 0f
        var date: Long = 0L

        var input: Boolean = true
        // Bit mask of the fields that were read
        var index = 0
        val compositeDecoder : CompositeDecoder = decoder.A(descriptor)
        while (input) {
            // Loops until the decoder reports -1, CompositeDecoder.DECODE_DONE; any position
            // outside 0 to 3 throws UnknownFieldException.
            when (val fieldIndex = compositeDecoder.w(descriptor)) {
                -1 -> input = false
                0 -> {value = compositeDecoder.b(descriptor, 0); index = index or 0x1}
                1 -> {snr = compositeDecoder.b(descriptor, 1); index = index or 0x2}
                2 -> {concentration = compositeDecoder.b(descriptor, 2); index = index or 0x4}
                3 -> {date = compositeDecoder.r(descriptor, 3); index = index or 0x8}
                else -> throw UnknownFieldException(fieldIndex)
            }
        }
        compositeDecoder.f(descriptor)
        // index holds one bit for each field that was read, e.g. value and date alone give 0x9;
        // unread fields keep 0f or 0L and are passed along with the mask.
        return Velocity(index, value, snr, concentration, date)
    }

    /**
     * One entry per field position, in descriptor order; the three Float positions share one entry
     * and the Long date has its own.
     */
    override fun b(): Array<KSerializer<*>> = arrayOf(y_2.a,
        y_2.a,
        y_2.a,
        l0_2.a)

    override fun d(): SerialDescriptor = descriptor
}
