/*
 * Gives empty defaults for three listener callbacks, so implementers override only what they need.
 */
package app.tortavio

import com.dorbenor.app.ui.model.SoundUiItem

interface LorsaZoItemListener : LorsaZoListener {
  override fun onSoundSelected(item: SoundUiItem) {}
  override fun onBackPressed() {}
  override fun accept(model: SoundUiItem) {}
}
