/*
 * An abstract Room database that also implements ApiClient and declares DAO accessors for the
 * concrete subclass to supply; dailyGoalDao overrides a member that ApiClient declares.
 */
package com.dorbenor.app.model.database

import app.premium.ApiClient
import androidx.room.RoomDatabase
import app.database.SleepNoteDao
import app.database.SleepSessionDao
import app.database.SoundDao
import app.database.ClassificationInterestDao
import app.database.SleepSessionDao2
import app.database.SleepSessionNoteDao

abstract class AppDatabase : RoomDatabase(), ApiClient {

    abstract fun sessionNoteDao(): SleepNoteDao
    abstract override fun dailyGoalDao(): SleepSessionDao
    abstract fun logEntryDao(): SoundDao
    abstract fun inactiveDao(): SleepSessionDao2
    abstract fun classificationInterestDao(): ClassificationInterestDao
}
