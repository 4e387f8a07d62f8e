package app.repository

/**
 * The error-logging settings handed to the crash logger; Koin builds it with no arguments.
 */
class SettingsRepository
