/*
 * Supplies WeatherCondition's serializer from a shared Lazy: the first call computes it, and later
 * calls get the same instance, cast to KSerializer.
 */
package app.weather;

import com.caltevex.weather.apple.model.WeatherCondition;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class WeatherConditionSerializerHost {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) WeatherCondition.cachedSerializer).getValue();
    }
}
