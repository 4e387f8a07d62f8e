/*
 * Builds one data-access object per call, chosen by the id fixed at construction, and binds each
 * to the same database instance. As a Kotlin Function0 it can be passed wherever a no-argument
 * supplier is expected, and invoke is the only entry point.
 */
package app.database;

import com.dorbenor.app.model.database.AppDatabase_Impl;

import kotlin.jvm.functions.Function0;

import app.database.dao.SleepDatabaseDao;

public final class DaoFactory implements Function0 {

    /**
     * Picks the branch in invoke. It is fixed for the life of this factory.
     */
    public final int id;
    public final AppDatabase_Impl database;

    public DaoFactory(AppDatabase_Impl database, int id) {
        this.id = id;
        this.database = database;
    }

    @Override
    public final Object invoke() {
        // Each call builds a new object, and nothing is cached. Ids 0 to 10 map to fixed types,
        // for example 6 gives SleepNoteDao.
        switch (this.id) {
            case 0:
                return new SleepDatabaseAccess(database);
            case 1:
                return new SoundscapeDao(database);
            case 2:
                return new SleepSessionDao2(database);
            case 3:
                return new SleepSessionDao(database);
            case 4:
                return new ClassificationInterestDao(database);
            case 5:
                return new InactiveSessionDao(database);
            case 6:
                return new SleepNoteDao(database);
            case 7:
                return new InactiveDaoImpl(database);
            case 8:
                return new SleepSessionNoteDao(database);
            case 9:
                return new ChartDataDao(database);
            case 10:
                return new SoundDao(database);
            // Any id outside 0..10, such as -1 or 11, falls here.
            default:
                return new SleepDatabaseDao(database);
        }
    }
}
