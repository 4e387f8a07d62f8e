package app.speech

/** The recognizer is ready and listens. */
object RecognitionStart : SpeechResult()
