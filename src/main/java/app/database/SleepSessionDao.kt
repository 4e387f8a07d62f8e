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
}
