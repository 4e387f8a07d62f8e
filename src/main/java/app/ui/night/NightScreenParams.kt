package app.ui.night

/** What the night screen's controls call: the chevron panel, the sleep-aid player, the warning, the snooze button and the debug buttons. */
interface NightScreenParams {
    fun onChevronPanelDragged(dragAmount: Float)
    fun onLorsaZoTitleClicked()
    fun onLorsaZoTimerClicked()
    fun onLorsaZoPlayPauseClicked()
    fun onPermissionWarningClicked()
    fun onSnoozeClicked()
    fun debugOnNextScreenClicked()
    fun debugLorsaZo5Secs()
    fun debugStartSmartAlarm()
    fun debugStartAlarm()
    fun debugSnooze()
    fun debugReset()
}
