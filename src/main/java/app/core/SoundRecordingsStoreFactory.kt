/*
 * Only holds a context and the sound file namer.
 */
package app.core

import android.content.Context
import app.recording.SoundFileNamer

class SoundRecordingsStoreFactory(
    val context: Context,
    val soundRecordingsStoreConfig: SoundFileNamer
) {

}
