package app.settings2

/** The gentle awakening mixer asks its screen to open the custom sound [id] in the soundscape editor. */
data class EditCustomSoundAction(val id: Int) : SoundsAction()
