/*
 * Maps each weather condition from the forecast service to a constant that carries the service's
 * exact code string, which code also returns. Serialization goes through
 * WeatherConditionSerializer, named on the class, while the companion keeps a serializer instance
 * that is built on first read and then reused.
 */
package com.caltevex.weather.apple.model

import app.weather.WeatherConditionValues
import app.weather.net.WeatherConditionSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The weather conditions of the forecast service; rawValue is the condition code as the service
 * writes it.
 */
@Serializable(with = WeatherConditionSerializer::class)
enum class WeatherCondition(val rawValue: String) {
    /**
     * rawValue is the constant name in upper camel case: HEAVY_RAIN carries "HeavyRain" and
     * SUN_FLURRIES carries "SunFlurries".
     */
    BLOWING_DUST("BlowingDust"),
    CLEAR("Clear"),
    CLOUDY("Cloudy"),
    FOGGY("Foggy"),
    HAZE("Haze"),
    MOSTLY_CLEAR("MostlyClear"),
    MOSTLY_CLOUDY("MostlyCloudy"),
    PARTLY_CLOUDY("PartlyCloudy"),
    SMOKY("Smoky"),
    BREEZY("Breezy"),
    WINDY("Windy"),
    DRIZZLE("Drizzle"),
    HEAVY_RAIN("HeavyRain"),
    ISOLATED_THUNDERSTORMS("IsolatedThunderstorms"),
    RAIN("Rain"),
    SUN_SHOWERS("SunShowers"),
    SCATTERED_THUNDERSTORMS("ScatteredThunderstorms"),
    STRONG_STORMS("StrongStorms"),
    THUNDERSTORMS("Thunderstorms"),
    FRIGID("Frigid"),
    HAIL("Hail"),
    HOT("Hot"),
    FLURRIES("Flurries"),
    SLEET("Sleet"),
    SNOW("Snow"),
    SUN_FLURRIES("SunFlurries"),
    WINTRY_MIX("WintryMix"),
    BLIZZARD("Blizzard"),
    BLOWING_SNOW("BlowingSnow"),
    FREEZING_DRIZZLE("FreezingDrizzle"),
    FREEZING_RAIN("FreezingRain"),
    HEAVY_SNOW("HeavySnow"),
    HURRICANE("Hurricane"),
    TROPICAL_STORM("TropicalStorm");

    /** The condition code that the forecast groups hours by. */
    val code: String get() = rawValue

    companion object {
        @JvmField
        val cachedSerializer: Lazy<KSerializer<*>> =
            lazy(LazyThreadSafetyMode.PUBLICATION) { WeatherConditionValues() as KSerializer<*> }
    }
}
