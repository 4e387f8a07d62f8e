package app.database

import androidx.sqlite.SQLiteConnection

/** A database request that runs on an open connection; prepared statements are made from it. */
interface UpdateRequest {
    val connection: SQLiteConnection
}
