/*
 * Holds a SpeechRecognizer created through the factory during construction, and routes its
 * callbacks to a SpeechResultListener that receives this instance. startListening empties the
 * results list before each new session. Results are also exposed through resultChannel.
 */
package app.speech

import android.content.Context
import android.content.Intent
import android.speech.SpeechRecognizer
import kotlinx.coroutines.flow.MutableSharedFlow

class VoiceRecognizer(
    val context: Context
) {

    val recognizer: SpeechRecognizer = SpeechRecognizerFactory.createRecognizer(context)

    init {
        recognizer.setRecognitionListener(SpeechResultListener(this))
    }

    @JvmField val results = ArrayList<String>()

    @JvmField val resultChannel = MutableSharedFlow<SpeechResult>(extraBufferCapacity = 1)

    fun startListening() {
        results.clear()

        val intent = Intent()

        recognizer.startListening(intent)
    }

    fun stopListening() {
        recognizer.stopListening()
    }
}
