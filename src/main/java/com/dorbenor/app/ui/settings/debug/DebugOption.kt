package com.dorbenor.app.ui.settings.debug

/**
 * The rows of the debug screen. DebugViewModel matches them by ordinal: 0, 3 and 11 are toggles,
 * 4 and 5 show and copy an id, the others open a screen or run an action.
 */
enum class DebugOption(val label: String) {
    ShowOverlay("Show debug overlay"),
    NewUi("New UI"),
    SleepLog("Sleep log"),
    DisableMinSessionLength("Disable min session length"),
    AppInstanceId("App Instance Id"),
    AppInstallationId("App Installation Id"),
    AlarmTest("Alarm test"),
    DataExport("Data export"),
    ResetCache("Reset cache"),
    Logs("Logs"),
    About("About"),
    NewUiEnabled("New UI enabled"),
}
