/*
 * One sound of a soundscape with its volume, serialized under short names. The public constructor
 * takes a CustomSound and keeps only its id.
 */
package app.database

import app.items.Item
import com.dorbenor.app.model.sound.CustomSound
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@SerialName("com.dorbenor.app.model.database.SoundScapeItem")
class SoundScapeItem private constructor(
    @SerialName("id")
    val soundId: Int,
    @SerialName("v")
    val volume: Float,
) : Item {

    /**
     * Looked up in the registry by soundId whenever an item is built, decoding included, and never
     * written out.
     */
    @Transient
    val sound: CustomSound = CustomSound.registry.byId(soundId)

    // Only written out when it differs from the sound's own name.
    @SerialName("analyticsLabel")
    val soundName: String = sound.name

    override fun getId(): Int = soundId
    override fun getKey(): Int = soundId

    constructor(sound: CustomSound, volume: Float) :
            this(
                soundId = sound.id,
                volume = volume
            )
}
