package app.chartui

import app.sound.SoundEntry
import com.dorbenor.app.ui.model.MorningDetailUiItem
import com.dorbenor.app.ui.track.TrackWidgetsDefaults.Thumb

/** What the morning screen's controls call: the favourite mark, a sound's thumbs, the sleep rating and the two ways out. */
interface ItemActionTarget {
    fun onMorningDetailFavoriteClicked(item: MorningDetailUiItem.BackendProvidedDetail)
    fun onRatingButtonClick(item: SoundEntry, thumb: Thumb?)
    fun onSleepRatingChanged(value: Float)
    fun onViewSleepStatsClicked()
    fun onCloseClicked()
}
