package database

/** The app's SleepSession entity under the short package that some files import it from. */
typealias SleepSession = app.database.SleepSession
