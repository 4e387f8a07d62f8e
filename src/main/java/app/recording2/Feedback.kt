/*
 * Holds a single URL string as an immutable value with data-class equality.
 */
package app.recording2

data class Feedback(val url: String)
