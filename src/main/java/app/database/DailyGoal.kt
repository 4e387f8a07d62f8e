package app.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Passing id 0 on insert lets Room assign the next id.
 */
@Entity
data class DailyGoal(
    val text: String,
    @PrimaryKey(autoGenerate = true) val id: Long,
    val sleepSessionId: Long,
    val completed: Boolean
)
