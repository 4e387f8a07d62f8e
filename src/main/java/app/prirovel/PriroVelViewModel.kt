package app.prirovel

import androidx.lifecycle.ViewModel
import app.logview.PersonalGoalConfig
import com.dorbenor.app.model.PersonalGoalTier
import com.dorbenor.app.ui.log.personalisation.PersonalGoalConfigType

/** The personalisation sheet's view model (PersonalisationFragment), over the personal goals of [personalGoalRepository]. */
class PriroVelViewModel(private val personalGoalRepository: PersonalGoalRepository) : ViewModel() {

    /** The tiers of [type], which the sheet's goal item shows. */
    fun configFor(type: PersonalGoalConfigType): PersonalGoalConfig = personalGoalRepository.configFor(type)

    /** The tier chosen for [type]. */
    fun tierFor(type: PersonalGoalConfigType): PersonalGoalTier = personalGoalRepository.readTier(type)

    /** Stores the tier that the user picked in the sheet. */
    fun selectTier(type: PersonalGoalConfigType, tier: PersonalGoalTier) = personalGoalRepository.setTier(type, tier)
}
