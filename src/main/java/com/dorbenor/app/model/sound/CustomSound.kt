package com.dorbenor.app.model.sound

import app.items.Item
import catalog.ItemCatalog

/**
 * The sounds that a soundscape mixes (SoundScapeItem keeps each one by its id). Only the sounds that
 * the code names are listed; [soundKey] is the key that a soundscape's primary sound is known by.
 */
enum class CustomSound(val soundKey: Int) : Item {
    LightRain(1),
    GentleForestWind(2),
    Campfire(3);

    override fun getId(): Int = soundKey

    override fun getKey(): Int = soundKey

    companion object {
        val registry = ItemCatalog(entries, null)
    }
}
