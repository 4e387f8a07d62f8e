package app.ui.freesounds

import congrats.CongratsEvent

/** The free sounds sheet's continue button was tapped: the sheet is dismissed. */
val FreeSoundsContinueEvent = CongratsEvent.Dismiss
