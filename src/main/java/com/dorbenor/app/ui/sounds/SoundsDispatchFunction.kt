/*
 * Writes string entries into the Bundle passed as p1, using the captured arg and target, and kind
 * picks which keys are written. Kind 1 stores arg as response_code and target as debug_message.
 * Kind 2 stores a lowercase name for target's category under source and arg under value_given. Any
 * other kind leaves p1 untouched.
 */
package com.dorbenor.app.ui.sounds

import android.os.Bundle
import com.caltevex.soundrecordings.SoundClassificationCategory
import com.dorbenor.app.model.sound.GentleAwakeningSound
import app.database.Soundscape
import app.database.SoundscapeDao
import app.settings.SelectedSounds
import app.settings.SettingsStore as SettingsStoreImpl

// Single-argument callback whose behaviour is picked by [kind]; [arg] and [target] are the captured values.
class SoundsDispatchFunction(val arg: Int, val target: Any?, val kind: Int) : (Any?) -> Any {

    /**
     * Takes target before arg; it builds exactly the same object as the primary constructor.
     */
    constructor(target: Any?, arg: Int, kind: Int) : this(arg, target, kind)

    /**
     * Each branch ends in putString or Unit, so invoke always returns Unit.
     */
    override fun invoke(p1: Any?): Any {
        return when(kind) {
            1 -> { 
                // The casts throw ClassCastException if target is not a non-null String or p1 is
                // not a Bundle.
                target as String
                p1 as Bundle
                p1.putString("response_code", arg.toString())
                p1.putString("debug_message", target)
            }
            2 -> { 
                target as SoundClassificationCategory?
                p1 as Bundle
                // A null category is written as a null value under source rather than leaving the
                // key out; because this when is used as a value, it must cover every enum
                // constant.
                p1.putString("source", when(target){
                                null -> null
                                SoundClassificationCategory.ANIMAL -> "animal"
                                SoundClassificationCategory.BATHROOM -> "bathroom"
                                SoundClassificationCategory.BODY -> "body"
                                SoundClassificationCategory.MOVEMENT -> "movement"
                                SoundClassificationCategory.MUSIC -> "music"
                                SoundClassificationCategory.NOISE -> "noise"
                                SoundClassificationCategory.SNORING -> "snoring"
                                SoundClassificationCategory.VEHICLE -> "vehicle"
                                SoundClassificationCategory.VOICE -> "voice"
                                SoundClassificationCategory.WEATHER -> "weather"
                                SoundClassificationCategory.UNKNOWN -> "unknown"
                })
                // arg is stored as decimal text, for example 3 becomes "3".
                p1.putString("value_given", arg.toString())
            }
            else -> Unit
        }
    }
}
