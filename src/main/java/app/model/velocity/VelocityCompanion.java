/*
 * Hands out the single VelocitySerializer instance, reached as Velocity.Companion.serializer().
 */
package app.model.velocity;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class VelocityCompanion {

    @NotNull
    public final KSerializer serializer() {
        return VelocitySerializer.INSTANCE;
    }
}
