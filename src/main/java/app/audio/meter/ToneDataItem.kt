/*
 * Holds one tone-test reading with progress and rotation values and an optional buffer, from which
 * a level and an energy in decibels are derived.
 */
package app.audio.meter

import app.dsp.Buffer2
import app.chart.ChartUtils
import kotlin.math.log10

class ToneDataItem(
  val prg: Float,
  val rot: Float,
  val sample: Buffer2?
) {

  constructor(marker: Int) : this(0f, 0f, null)

  /**
   * Taken once from the buffer's count at construction, and 0 without a buffer.
   */
  @kotlin.jvm.JvmField
  val sampleLevel: Float = sample?.let { it.count.toFloat() } ?: 0f

  /**
   * Recomputed on each read as 10 times log10 of the buffer's sum, so a sum of 0 gives negative
   * infinity.
   */
  val energyDb: Float
    get() {
      return sample?.let { buffer ->
        10f * log10(buffer.sum.toDouble()).toFloat()
      } ?: 0f
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ToneDataItem) return false

    // compareTo makes NaN equal to NaN, which matches Float.hashCode.
    if (prg.compareTo(other.prg) != 0) return false
    if (rot.compareTo(other.rot) != 0) return false
    if (sample != other.sample) return false

    return true
  }

  override fun hashCode(): Int {
    var result = prg.hashCode()
    result = 31 * result + rot.hashCode()
    result = 31 * result + (sample?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "DataItem(prg=${ChartUtils.formatDecimals(2, prg)}, rot=${ChartUtils.formatDecimals(2, rot)}, engy:${ChartUtils.formatDecimals(2, energyDb)}dB)"
  }
}
