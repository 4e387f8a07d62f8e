/*
 * Builds a SoundItem2 from a SoundEntry. It reads the name from the entry's count string resource
 * and the subtitle from its icon. For premium entries only, it also measures the playback length
 * of the raw resource held in the volume field. The object only forwards to the extension
 * function.
 */
package app.sound

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Creates a [SoundItem2] from a [SoundEntry].
 */
fun SoundEntry.createSoundItem(soundUiUtil: MetadataLoader, available: Boolean): SoundItem2 {
    val provider = soundUiUtil.resources
    val name = provider.getString(count)
    val subtitle = provider.getString(icon)
    val retriever = soundUiUtil.mediaMetadataRetriever
    // Non-premium entries get a null duration and never touch the retriever.
    val duration: Duration? = if (!isPremium) null else {
        val context : Context = soundUiUtil.context;
        val rawRes = volume
        val resources = context.resources
        // Builds an android.resource URI from the resource's package, type and entry names, so the
        // retriever can open the raw resource.
        val uri = Uri.Builder().scheme("android.resource")
            .authority(resources.getResourcePackageName(rawRes))
            .appendPath(resources.getResourceTypeName(rawRes))
            .appendPath(resources.getResourceEntryName(rawRes)).build()
        retriever.setDataSource(context, uri)
        // The duration metadata is a millisecond string, so "183500" becomes 183.5 seconds. A
        // missing or non-integer value yields null.
        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toIntOrNull()
            ?.toDuration(DurationUnit.MILLISECONDS)
    };
    return SoundItem2(this, name, subtitle, available, duration)
}

/** Callers name the factory: SoundItemFactory.createSoundItem(entry, loader, enabled). */
object SoundItemFactory {
    /**
     * Swaps the extension receiver into a plain first parameter; the enabled flag becomes the
     * item's available flag.
     */
    fun createSoundItem(sound: SoundEntry, soundUiUtil: MetadataLoader, enabled: Boolean): SoundItem2 =
        sound.createSoundItem(soundUiUtil, enabled)
}
