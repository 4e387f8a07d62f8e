package app.sound

import app.chart.ComposeLambda
import app.items.Item
import app.model.Switchable
import kotlin.time.Duration

interface SoundItem : Switchable, Item {

    /**
     * True exactly when getSource returns a non-null value.
     */
    fun hasSource(): Boolean {
        return source != null
    }

    /** Locked (premium, not opened) exactly when the Switchable state is checked: AbstractSoundscape checks what was built unavailable. */
    override fun isLocked(): Boolean = isChecked

    val slug: String?

    val description: String?

    val title: String

    fun attach(callback: ComposeLambda)

    val samples: FloatArray

    val offsets: IntArray

    val resId: Int

    val source: Duration?
}
