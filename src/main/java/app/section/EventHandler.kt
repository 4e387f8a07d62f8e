package app.section

/** The follow-us sheet's buttons (ScreenLayoutContent calls these; FollowUsViewModel answers them). */
interface EventHandler {
    fun onTikTokClicked()
    fun onInstagramClicked()
    fun onDismissClicked()
    fun onCloseClicked()
}
