/*
 * Room result row pairing a daily goal's embedded columns with a referenceDate and utcOffset.
 */
package app.database

import androidx.room.ColumnInfo
import androidx.room.Embedded

public data class DailyGoalWithDate(
    @Embedded
    public val dailyGoal: DailyGoal,
    @ColumnInfo
    public val referenceDate: Long,
    @ColumnInfo
    public val utcOffset: Double,
)
