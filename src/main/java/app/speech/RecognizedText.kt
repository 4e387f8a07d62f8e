/*
 * A speech result that carries the recognized text string.
 */
package app.speech

class RecognizedText(val text: String) : SpeechResult()
