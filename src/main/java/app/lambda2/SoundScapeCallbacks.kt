package app.lambda2

import com.dorbenor.app.model.sound.CustomSoundCategory
import com.dorbenor.app.ui.model.CustomSoundUiItem
import com.dorbenor.ui.dialog.DialogButtonType

/** What the mixer sheet (MixerContent) hands on: its buttons, the name field and each sound's row. */
interface MixerEventHandler {
    fun onDeleteClicked()
    fun onPlayerActionClicked()
    fun onSaveClicked()
    fun onCloseMixerClicked()
    fun onOpenMixScreenClicked()
    fun onTitleChanged(title: String)
    fun onVolumeChanged(item: CustomSoundUiItem, volume: Float)
    fun onRemoveSoundClicked(item: CustomSoundUiItem)
}

/** What the soundscape screen hands on: the mixer sheet's events and those of the sound grid around it. */
interface SoundScapeCallbacks : MixerEventHandler {
    fun onBottomSheetClosed()
    fun onDeleteConfirmationClicked(button: DialogButtonType)
    fun onDismissDeleteConfirmationRequest()
    fun onSaveMixClicked()
    fun onCategoryChanged(category: CustomSoundCategory)
    fun onSoundClicked(item: CustomSoundUiItem)
    fun onUpgradeClicked()
}

typealias SoundScapeEventHandler = SoundScapeCallbacks
