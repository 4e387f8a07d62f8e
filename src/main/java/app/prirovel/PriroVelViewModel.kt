package app.prirovel

import androidx.lifecycle.ViewModel

/** The personalisation sheet's view model (PersonalisationFragment), over the personal goals of [personalGoalRepository]. */
class PriroVelViewModel(private val personalGoalRepository: PersonalGoalRepository) : ViewModel()
