/*
 * Converts between stored column values and app types: a JSON string becomes a SoundScapeItem
 * list, epoch milliseconds convert to and from LocalDateTime in the device's zone, and stored ids
 * become enum values. The JSON converter is an instance method because it needs a JsonFactory,
 * which it fetches from Koin's global container on first use. The other converters are static, and
 * SleepSessionQuery2 calls them directly while it maps rows.
 */
package app.database

import androidx.room.TypeConverter
import app.json.JsonFactory
import com.dorbenor.app.model.MergeSessionState
import com.dorbenor.app.model.SleepRating
import com.dorbenor.app.model.SourceType
import com.dorbenor.app.renlefen.SleepNoteIcon
import org.koin.core.context.GlobalContext
import kotlinx.serialization.builtins.ListSerializer
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime as d_2
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class SleepConverters : KoinComponent {
    /**
     * The factory is resolved once, on first access, so Koin must be started before the first JSON
     * column is read.
     */
    val lazyJson = lazy<JsonFactory> {
        get()
    }

    @TypeConverter
    fun jsonToSoundScapeItems(json: String): List<SoundScapeItem> {
        return lazyJson.value.json.decodeFromString(ListSerializer(SoundScapeItem.serializer()), json)
    }

    /**
     * Points every get() in this class at the app's global container.
     */
    override fun getKoin(): Koin {
        return GlobalContext.get()
    }

    companion object {
        /**
         * A null date-time is stored as 0, and toDateTime reads 0 back as the epoch instant in the
         * system zone, not as null. A local time that falls in a daylight-saving overlap takes the
         * earlier offset.
         */
        @TypeConverter
        @JvmStatic
        fun fromDateTime(dateTime: d_2?): Long =
            dateTime?.let { ZonedDateTime.ofLocal(it, ZoneId.systemDefault(), null).toInstant() }?.toEpochMilli() ?: 0L

        @TypeConverter
        @JvmStatic
        fun toDateTime(value: Long): d_2 = d_2.ofInstant(Instant.ofEpochMilli(value), ZoneId.systemDefault())

        /**
         * Matches the stored string against each enum's id field. An unknown id throws
         * IllegalArgumentException, which fails the whole row read.
         */
        @TypeConverter
        @JvmStatic
        fun idToSourceType(stringId: String): SourceType =
            SourceType.values().firstOrNull { it.id == stringId }
                ?: throw IllegalArgumentException("Invalid id: $stringId")

        @TypeConverter
        @JvmStatic
        fun idToSleepNoteItem(value: Int): SleepNoteIcon {
            // The id lookup map is built on first use and cached on SleepNoteIcon
            var iconsById = SleepNoteIcon.iconsById
            if (iconsById == null) {
                iconsById = SleepNoteIcon.values().associateBy { it.id }
                SleepNoteIcon.iconsById = iconsById
            }
            // getValue throws NoSuchElementException for an id that has no icon.
            return iconsById.getValue(value)
        }

        @TypeConverter
        @JvmStatic
        fun idMergeSessionState(value: Int): MergeSessionState =
            MergeSessionState.values().firstOrNull { it.id == value }
                ?: throw IllegalArgumentException("Invalid id: $value")

        @TypeConverter
        @JvmStatic
        fun idSleepRating(value: Int): SleepRating = SleepRating.fromValue(value)
    }
}
