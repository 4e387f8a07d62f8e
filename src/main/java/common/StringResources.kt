package common

import app.recording.SoundFileNamer
import java.io.File

/** Helpers that the Java files call as StringResources' static members. */
object StringResources {
    /** The file [fileName] in the sound_recordings folder of [root], where the sound recordings that [namer] names are kept. */
    @JvmStatic
    fun resolveFile(namer: SoundFileNamer, root: File, fileName: String): File = File(File(root, "sound_recordings"), fileName)
}
