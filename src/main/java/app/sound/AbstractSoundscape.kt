/*
 * Base for sound items built from parallel arrays of audio resource ids and volumes. attach walks
 * both in step, calling the block with index, id and volume; isChecked is true exactly when the
 * item is not unlocked.
 */
package app.sound

import app.chart.ComposeLambda
import kotlin.time.Duration

abstract class AbstractSoundscape(
    private val soundId: Int,
    val index: Int,
    override val title: String,
    override val description: String?,
    override val slug: String?,
    audioResIds: IntArray,
    audioVolumes: FloatArray,
    unlocked: Boolean,
    override val source: Duration?
) : SoundItem {

    override val offsets: IntArray = audioResIds
    override val samples: FloatArray = audioVolumes
    override fun getId(): Int = soundId

    override fun getKey(): Int = soundId

    init {
        // Unequal lengths throw IllegalArgumentException, so attach never reads past samples.
        require(offsets.size == samples.size) {
            "Invalid resSounds.size=${offsets.size} vs volumes.size=${samples.size}"
        }
    }

    override val isChecked: Boolean = !unlocked

    override fun attach(block: ComposeLambda) {
        for (i in offsets.indices) {
            block.invoke(i, offsets[i], samples[i])
        }
    }
}
