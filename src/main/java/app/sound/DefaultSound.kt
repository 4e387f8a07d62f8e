/*
 * Defines a soundscape whose icon is always the app launcher icon, plus one shared EMPTY instance
 * built when the companion initializes.
 */
package app.sound

import com.dorbenor.app.R
import kotlin.time.Duration

class DefaultSound(notesSound: Int, index: Int, title: String, slug: String?, description: String?, offsets: IntArray, samples: FloatArray, flag: Boolean, source: Duration?) :
    AbstractSoundscape(notesSound, index, title, slug, description, offsets, samples, flag, source) {

    override val resId: Int
        get() = ICON_RES

    companion object {
        @JvmField
        val EMPTY: DefaultSound

        @JvmField
        val ICON_RES: Int

        init {
            // resId reads ICON_RES at call time, so EMPTY, built before ICON_RES is assigned,
            // still reports the icon once init finishes.
            EMPTY = DefaultSound(Int.MIN_VALUE, Int.MIN_VALUE, "", null, null, IntArray(0), FloatArray(0), false, null)
            ICON_RES = R.mipmap.ic_launcher
        }
    }
}
