package app.database

import app.coroutines3.ConnectionHolder
import app.database.dao.MultiTableInsertAdapter

class SleepSessionDao2(val database: ConnectionHolder) {
    /**
     * Kind 4 selects which variant of the adapter this DAO uses.
     */
    val statementCache = MultiTableInsertAdapter(4)


}
