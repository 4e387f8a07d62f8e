package app.ui.logoptions

/** The options sheet's provider lambda (kind 0: the settings, any other: the sheet itself). */
typealias DataManagementEventHandler = ChartTypePickerFactory
