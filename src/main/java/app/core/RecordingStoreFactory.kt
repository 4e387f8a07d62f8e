/*
 * Only holds a context and a sound file namer, with no methods.
 */
package app.core

import android.content.Context
import app.recording.SoundFileNamer

internal class RecordingStoreFactory(
    internal val context: Context,
    internal val soundRecordingsStoreConfig: SoundFileNamer,
)
