package app.database

import app.coroutines3.ConnectionHolder

class InactiveDaoImpl(
    val database: ConnectionHolder
) {
    val converters = SleepConverters()

    /**
     * Both adapters use index 0, which is the `Inactive` table.
     */
    val insertionAdapter = SleepEntityInsertAdapter(this, 0)

    val updateAdapter = MultiEntityUpdateAdapter(
        owner = this,
        tableIndex = 0
    )
}
