package app.model;

import app.serialization.PointSerializer;

import ts.a_2;

import org.jetbrains.annotations.NotNull;

public final class SettingsSerializers {
    @NotNull
    public final a_2 serializer() {
        // Always returns the PointSerializer singleton, whatever the instance state.
        return PointSerializer.INSTANCE;
    }
}
