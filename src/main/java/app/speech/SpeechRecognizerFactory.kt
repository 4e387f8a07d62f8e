/*
 * Builds a SpeechRecognizer after a main-thread check. It prefers the on-device recognizer on
 * Android S and later when that is reported available, and otherwise uses the default one.
 */
package app.speech

import android.content.Context
import android.os.Build
import android.speech.SpeechRecognizer
import app.base.ThreadGuard

object SpeechRecognizerFactory {

    fun createRecognizer(context: Context): SpeechRecognizer {
        ThreadGuard.assertMainThread()

        // Prefer the on-device recognizer where available, otherwise fall back to the default one
        val recognizer = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                SpeechRecognizer.isOnDeviceRecognitionAvailable(context)
            ) {
                SpeechRecognizer.createOnDeviceSpeechRecognizer(context)
            } else {
                null
            }
        } catch (e: Throwable) {
            null
        } ?: SpeechRecognizer.createSpeechRecognizer(context)

        return recognizer
    }
}
