package app.audio.meter

import kotlinx.coroutines.flow.collectLatest

class StrengthCollector(
  private val owner: ToneController,
  private val strengths: Array<PlaybackTiming?>
) {

  /**
   * Follows the level flow of the audio helper, remembers the latest
   * level in the controller and makes sure a bucket exists for it.
   */
  suspend fun collectStrengths() {
    owner.audioHelper.getFlow().collectLatest { level ->
      owner.lastIndex = level
      // A bucket is created only once per level, so earlier totals are kept. A level outside the
      // array bounds throws.
      strengths[level] = strengths[level] ?: PlaybackTiming().also {
        it.ratio = 0.0
        it.durationMillis = 0L
      }
    }
  }
}
