package app.model;

import com.dorbenor.core.model.DeviceOrientation;

import hr.i_2;

import ts.a_2;

import org.jetbrains.annotations.NotNull;

public final class DeviceOrientationSerializers {
    @NotNull
    public final a_2 serializer() {
        // On each call, fetches the serializer held in DeviceOrientation's lazy holder.
        return (a_2) ((i_2) DeviceOrientation.serializerLazy).getValue();
    }
}
