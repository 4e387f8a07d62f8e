/*
 * Hands out the DeviceOrientation serializer, read from that class's Lazy so it is created on
 * first use.
 */
package app.model;

import com.dorbenor.core.model.DeviceOrientation;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class DeviceOrientationSerializers {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) DeviceOrientation.serializerLazy).getValue();
    }
}
