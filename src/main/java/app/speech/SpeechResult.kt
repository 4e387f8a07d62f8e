package app.speech

/**
 * What the speech recognizer reports to VoiceRecognizer's listeners: recognized text or an error.
 */
abstract class SpeechResult
