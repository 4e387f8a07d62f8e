package app.database

import app.coroutines3.ConnectionHolder
import app.database.dao.MultiTableInsertAdapter

public class SleepSessionDao(
  public val __db: ConnectionHolder,
) {
/**
 * Created once per dao instance and shared by all its callers.
 */
public val cache: MultiTableInsertAdapter = MultiTableInsertAdapter(3)

/**
 * Deletes the daily goals of the sessions [sessionIds].
 */
public suspend fun deleteBySessionIds(sessionIds: Collection<Long>): Int =
    deleteRowsOfSessions(__db, "DailyGoal", sessionIds)
}
