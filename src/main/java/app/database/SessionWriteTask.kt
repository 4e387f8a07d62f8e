package app.database

import androidx.sqlite.SQLiteConnection

// mode 0 inserts the session and returns its row id, any other mode deletes it.
public class SessionWriteTask(
  val db: InactiveSessionDao,
  val session: SleepSession,
  val mode: Int,
) : Function1<SQLiteConnection, Any?> {
  /**
   * Mode 0 returns the new row's id. Every other mode deletes the matching session and
   * returns Unit rather than a row count.
   */
  override fun invoke(_connection: SQLiteConnection): Any? {
    when (mode) {
      0 -> return db.insertAdapter.insertAndReturnId(_connection, session)
      else -> {
        db.deleteAdapter.handle(_connection, session)
        return Unit
      }
    }
  }
}
