package app.dialogs

/** The dialog that warns about the phone lying on the mattress (StartSleepSessionAction shows it as InfoDialog). */
typealias MattressWarningDialog = dialogs.InfoDialog
