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

    /**
     * The phase's height in the phase charts, a quarter per depth: the solid chart reads above
     * 0.75 as awake, above 0.5 as REM, above 0.25 as core and the rest as deep. Inactive
     * stretches take the height of being awake or of core sleep.
     */
    val height: Float
        get() = when (this) {
            deepSleep -> 0.25f
            lightSleep, inactiveSleep -> 0.5f
            rem -> 0.75f
            awake, inactiveAwake -> 1f
        }

    companion object {
        @JvmField
        val serializerDelegate: Lazy<KSerializer<PhaseType>> = lazy(LazyThreadSafetyMode.PUBLICATION) { serializer() }
    }
}
