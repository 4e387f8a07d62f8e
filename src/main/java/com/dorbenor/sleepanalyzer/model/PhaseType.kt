package com.dorbenor.sleepanalyzer.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The sleep phases of the analysis, stored under their upper-case names.
 */
@Serializable
enum class PhaseType {
    @SerialName("DEEP_SLEEP") deepSleep,
    @SerialName("LIGHT_SLEEP") lightSleep,
    @SerialName("RAPID_EYE_MOVEMENT") rem,
    @SerialName("AWAKE") awake,
    @SerialName("INACTIVE_AWAKE") inactiveAwake,
    @SerialName("INACTIVE_ASLEEP") inactiveSleep;

    companion object {
        @JvmField
        val serializerDelegate: Lazy<KSerializer<PhaseType>> = lazy(LazyThreadSafetyMode.PUBLICATION) { serializer() }
    }
}
