package com.dorbenor.core.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * How the phone lies, from the accelerometer; type is the stored number.
 */
@Serializable
enum class DeviceOrientation(val type: Int) {
    UNKNOWN(0),
    PORTRAIT(1),
    PORTRAIT_UPSIDE_DOWN(2),
    LANDSCAPE_LEFT(3),
    LANDSCAPE_RIGHT(4),
    FACE_UP(5),
    FACE_DOWN(6);

    companion object {
        /** Its serializer, made on first use (app.model.DeviceOrientationSerializers hands it out). */
        @JvmField
        val serializerLazy: Lazy<KSerializer<DeviceOrientation>> = lazy { serializer() }
    }
}
