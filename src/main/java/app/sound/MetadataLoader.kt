/*
 * Groups a Context, a MediaMetadataRetriever and a ResourceProvider; it declares no behaviour.
 */
package app.sound

import android.content.Context
import android.media.MediaMetadataRetriever
import app.resources.ResourceProvider

class MetadataLoader(
    val context: Context,
    val mediaMetadataRetriever: MediaMetadataRetriever,
    val resources: ResourceProvider,
)
