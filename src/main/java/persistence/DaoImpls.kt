package persistence

/*
 * The DAO classes of app.database already hold Room's generated bodies (the database, the entity
 * adapters and the queries), so AppDatabase_Impl builds them under these names.
 */

typealias SleepDatabaseAccess_Impl = app.database.SleepDatabaseAccess

typealias SoundscapeDao_Impl = app.database.SoundscapeDao

typealias ChartDataDao_Impl = app.database.ChartDataDao

typealias SleepSessionNoteDao_Impl = app.database.SleepSessionNoteDao

typealias InactiveSessionDao_Impl = app.database.InactiveSessionDao

typealias SleepSessionDao_Impl = app.database.SleepSessionDao

typealias SleepSessionDao2_Impl = app.database.SleepSessionDao2

typealias InactiveDaoImpl_Impl = app.database.InactiveDaoImpl

typealias SoundDao_Impl = app.database.SoundDao

typealias SleepDatabaseDao_Impl = app.database.dao.SleepDatabaseDao

typealias ClassificationInterestDao_Impl = app.database.ClassificationInterestDao
