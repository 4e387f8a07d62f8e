package handlers

import app.alarm.sounds.SoundItemListener
import com.dorbenor.app.ui.model.SoundUiItem

/** Handles a tap on a sound item. */
interface SoundItemClickHandler : SoundItemListener {
    fun onItemClick(item: SoundUiItem)
}
