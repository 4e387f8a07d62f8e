package app.lorsazo

/** Event of the custom sounds screen: open the saved custom sound [id] for editing. */
data class SoundItem(val id: Int)
