package com.dorbenor.app.model.sound

import app.items.Item
import catalog.ItemCatalog
import com.dorbenor.app.R

/**
 * The sounds that a soundscape mixes (SoundScapeItem keeps each one by its id). Only the sounds that
 * the code names are listed; [soundKey] is the key that a soundscape's primary sound is known by,
 * [resourceId] its audio (res/raw, a short placeholder tone).
 */
enum class CustomSound(val soundKey: Int, val resourceId: Int) : Item {
    LightRain(1, R.raw.sound_light_rain),
    GentleForestWind(2, R.raw.sound_gentle_forest_wind),
    Campfire(3, R.raw.sound_campfire);

    /** The sound's tile picture: the shared music note (a drawable, as Compose's painterResource needs). */
    val iconRes: Int
        get() = R.drawable.ic_music_on

    /** The sound's name. */
    val titleRes: Int
        get() = when (this) {
            LightRain -> R.string.sound_light_rain
            GentleForestWind -> R.string.sound_gentle_forest_wind
            Campfire -> R.string.sound_campfire
        }

    override fun getId(): Int = soundKey

    override fun getKey(): Int = soundKey

    companion object {
        val registry = ItemCatalog(entries, null)
    }
}
