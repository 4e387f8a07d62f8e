package notes

/**
 * app.database.SleepNoteDao already holds Room's generated body (the Recording adapters), so
 * AppDatabase_Impl builds it under this name.
 */
typealias SleepNoteDao_Impl = app.database.SleepNoteDao
