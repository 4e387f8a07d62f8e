/*
 * Room entity for a text entry tied to a sleep session, with a dash-separated date string.
 */
package app.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import app.collections.ImmutableList
import app.collections.toImmutableList

@Entity
public data class PelleRex(
  public val text: String,
  @ColumnInfo
  public val date: String,
  public val dreamTypesBitMap: Int,
  @PrimaryKey(autoGenerate = true)
  public val id: Long = 0L,
  public val sleepSessionId: Long = 0L,
) {
  /**
   * Lazily splits date on dashes into integers, so "1-2-3" gives [1, 2, 3]; a non-numeric part
   * throws NumberFormatException.
   */
  @delegate:Ignore
  public val parsedDate: ImmutableList<Int> by lazy { date.split("-").map { it.toInt() }.toImmutableList() }
}
