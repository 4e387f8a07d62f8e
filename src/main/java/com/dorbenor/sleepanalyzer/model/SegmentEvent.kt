package com.dorbenor.sleepanalyzer.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * What a sleep segment records besides its measurements; type is the stored number, and the
 * serial names are single letters.
 */
@Serializable
enum class SegmentEvent(val type: Int) {
    @SerialName("n") none(0),
    @SerialName("a") awake(1),
    @SerialName("o") orientationChange(2),
    @SerialName("i") inactive(3);

    companion object {
        @JvmField
        val serializerDelegate: Lazy<KSerializer<SegmentEvent>> = lazy(LazyThreadSafetyMode.PUBLICATION) { serializer() }
    }
}
