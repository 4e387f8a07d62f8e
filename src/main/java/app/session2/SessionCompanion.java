/*
 * Returns whatever SleepSession.SERIALIZER holds, and @NotNull marks the result non-null.
 */
package app.session2;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SessionCompanion {
   @NotNull
   public final KSerializer serializer() {
      return SleepSession.SERIALIZER;
   }
}
