/*
 * A concrete Room database that supplies its DAOs, schema-opening delegate, invalidation tracker,
 * table clearing and auto-migrations. Each DAO implementation is built lazily on first request and
 * then reused for the life of this database, and a few accessors share one backing instance. The
 * invalidation tracker and clearAllTables name the same thirteen tables. Room calls the create
 * methods while it builds the database.
 */
package com.dorbenor.app.model.database

import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import f5.g_2
import kotlin.reflect.KClass
import app.database.SleepNoteDao
import notes.SleepNoteDao_Impl
import app.database.ChartDataDao
import persistence.ChartDataDao_Impl
import app.database.ClassificationInterestDao
import persistence.ClassificationInterestDao_Impl
import app.database.InactiveDaoImpl
import persistence.InactiveDaoImpl_Impl
import app.database.InactiveSessionDao
import persistence.InactiveSessionDao_Impl
import persistence.SchemaMigration
import app.database.SleepDatabaseAccess
import persistence.SleepDatabaseAccess_Impl
import app.database.dao.SleepDatabaseDao
import persistence.SleepDatabaseDao_Impl
import app.database.SleepDatabaseOpenDelegate
import app.database.SleepSessionDao
import app.database.SleepSessionDao2
import persistence.SleepSessionDao2_Impl
import persistence.SleepSessionDao_Impl
import app.database.SleepSessionNoteDao
import persistence.SleepSessionNoteDao_Impl
import app.database.SoundDao
import persistence.SoundDao_Impl
import app.database.SoundscapeDao
import persistence.SoundscapeDao_Impl

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
class AppDatabase_Impl : AppDatabase() {
  /**
   * Each lazy holder below uses Kotlin's default synchronized mode, so its DAO is built once on
   * the first accessor call, even if several threads ask at the same time; every DAO is handed
   * this database.
   */
  private val _sleepNoteDao: Lazy<SleepDatabaseAccess> = lazy {
    SleepDatabaseAccess_Impl(this)
  }

  private val _recordingDao: Lazy<SoundscapeDao> = lazy {
    SoundscapeDao_Impl(this)
  }

  private val _dailyGoalDao: Lazy<ChartDataDao> = lazy {
    ChartDataDao_Impl(this)
  }

  private val _logEntryDao: Lazy<SleepSessionNoteDao> = lazy {
    SleepSessionNoteDao_Impl(this)
  }

  private val _sleepSessionDao: Lazy<InactiveSessionDao> = lazy {
    InactiveSessionDao_Impl(this)
  }

  private val _chartDataDao: Lazy<SleepSessionDao> = lazy {
    SleepSessionDao_Impl(this)
  }

  private val _inactiveDao: Lazy<SleepSessionDao2> = lazy {
    SleepSessionDao2_Impl(this)
  }

  private val _sessionNoteDao: Lazy<SleepNoteDao> = lazy {
    SleepNoteDao_Impl(this)
  }

  private val _pelleRexDao: Lazy<InactiveDaoImpl> = lazy {
    InactiveDaoImpl_Impl(this)
  }

  private val _soundscapeDao: Lazy<SoundDao> = lazy {
    SoundDao_Impl(this)
  }

  private val _soundRecordingDao: Lazy<SleepDatabaseDao> = lazy {
    SleepDatabaseDao_Impl(this)
  }

  private val _classificationInterestDao: Lazy<ClassificationInterestDao> = lazy {
    ClassificationInterestDao_Impl(this)
  }

  /**
   * Each call builds a new delegate bound to this database instance.
   */
  public override fun createOpenDelegate(): g_2 {
    return SleepDatabaseOpenDelegate(this)
  }

  /**
   * Lets the open delegate set up the invalidation tracker on a connection that has just opened.
   */
  public fun initInvalidationTracker(connection: SQLiteConnection) {
    internalInitInvalidationTracker(connection)
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps stay empty because no table has a shadow table and no view depends on tables, so
    // the tracker watches only the names listed below.
    val shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Room notifies observers only about the tables named here, so a table added to the schema but
    // left out of this list would change without telling its observers.
    return InvalidationTracker(this, shadowTablesMap, viewTables, "SleepNote", "SleepSession",
        "SleepSessionSleepNote", "Recording", "Inactive", "ChartData", "LogEntry", "Soundscape",
        "PelleRex", "DailyGoal", "SoundRecording", "SoundChartSegment", "ClassificationInterest")
  }

  public override fun clearAllTables() {
    // The false flag tells Room there are no foreign keys to defer while it deletes every row from
    // the same thirteen tables the tracker watches.
    super.performClear(false, "SleepNote", "SleepSession", "SleepSessionSleepNote", "Recording",
        "Inactive", "ChartData", "LogEntry", "Soundscape", "PelleRex", "DailyGoal",
        "SoundRecording", "SoundChartSegment", "ClassificationInterest")
  }

  /**
   * The returned set is empty, so Room is not asked to supply any AutoMigrationSpec instances for
   * the migrations below.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<out Any>, List<KClass<out Any>>> {
    // Each DAO type is registered with an empty list, so none of them needs a type converter
    // instance from Room.
    val _typeConvertersMap: MutableMap<KClass<out Any>, List<KClass<out Any>>> = mutableMapOf()
    _typeConvertersMap.put(SleepDatabaseAccess::class, emptyList())
    _typeConvertersMap.put(SoundscapeDao::class, emptyList())
    _typeConvertersMap.put(ChartDataDao::class, emptyList())
    _typeConvertersMap.put(SleepSessionNoteDao::class, emptyList())
    _typeConvertersMap.put(InactiveSessionDao::class, emptyList())
    _typeConvertersMap.put(SleepSessionDao::class, emptyList())
    _typeConvertersMap.put(SleepSessionDao2::class, emptyList())
    _typeConvertersMap.put(SleepNoteDao::class, emptyList())
    _typeConvertersMap.put(InactiveDaoImpl::class, emptyList())
    _typeConvertersMap.put(SoundDao::class, emptyList())
    _typeConvertersMap.put(SleepDatabaseDao::class, emptyList())
    _typeConvertersMap.put(ClassificationInterestDao::class, emptyList())
    return _typeConvertersMap
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    // Returns eleven SchemaMigration objects in the order listed; Room chooses among migrations by
    // the start and end versions each one reports, not by their position in this list.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    _autoMigrations.add(SchemaMigration(2, 3, 4))
    _autoMigrations.add(SchemaMigration(3, 4, 5))
    _autoMigrations.add(SchemaMigration(4, 5, 6))
    _autoMigrations.add(SchemaMigration(7))
    _autoMigrations.add(SchemaMigration(6, 7, 8))
    _autoMigrations.add(SchemaMigration(7, 8, 9))
    _autoMigrations.add(SchemaMigration(8, 9, 10))
    _autoMigrations.add(SchemaMigration(9, 10, 11))
    _autoMigrations.add(SchemaMigration(1))
    _autoMigrations.add(SchemaMigration(11, 12, 2))
    _autoMigrations.add(SchemaMigration(12, 13, 3))
    return _autoMigrations
  }

  /**
   * Each accessor returns its lazily built instance, which is created on the first call and reused
   * after that.
   */
  public override fun sleepNoteDao(): SleepDatabaseAccess = _sleepNoteDao.value

  /**
   * recordingDao and sessionNoteDao both read _sessionNoteDao, so they return the same
   * SleepNoteDao object.
   */
  public override fun recordingDao(): SleepNoteDao = _sessionNoteDao.value

  public override fun dailyGoalDao(): SleepSessionDao = _chartDataDao.value

  public override fun logEntryDao(): SoundDao = _soundscapeDao.value

  /**
   * sleepSessionDao and inactiveSessionDao both read _sleepSessionDao, so callers of either one
   * share one InactiveSessionDao instance.
   */
  public override fun sleepSessionDao(): InactiveSessionDao = _sleepSessionDao.value

  public override fun inactiveSessionDao(): InactiveSessionDao = _sleepSessionDao.value

  public override fun sleepSessionNoteDao(): SleepSessionNoteDao = _logEntryDao.value

  public override fun chartDataDao(): ChartDataDao = _dailyGoalDao.value

  public override fun inactiveDao(): SleepSessionDao2 = _inactiveDao.value

  public override fun sessionNoteDao(): SleepNoteDao = _sessionNoteDao.value

  public override fun pelleRexDao(): InactiveDaoImpl = _pelleRexDao.value

  public override fun soundscapeDao(): SoundscapeDao = _recordingDao.value

  public override fun soundRecordingDao(): SleepDatabaseDao = _soundRecordingDao.value

  public override fun classificationInterestDao(): ClassificationInterestDao =
      _classificationInterestDao.value
}
