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

    /**
     * The phase's number in the sleep analysis, which counts the phase votes of a window by it:
     * awake 0, deep 1, light 2, REM 3; the inactive phases lie outside that range.
     */
    val rawValue: Int
        get() = when (this) {
            awake -> 0
            deepSleep -> 1
            lightSleep -> 2
            rem -> 3
            inactiveAwake -> 5
            inactiveSleep -> 6
        }

    companion object {
        @JvmField
        val serializerDelegate: Lazy<KSerializer<PhaseType>> = lazy(LazyThreadSafetyMode.PUBLICATION) { serializer() }
    }
}
