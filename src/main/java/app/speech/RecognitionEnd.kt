package app.speech

/** The recognizer has given its final results and stopped listening. */
object RecognitionEnd : SpeechResult()
