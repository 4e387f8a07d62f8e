/*
 * Pairs a whole-number percentage with its duration as styled Compose text.
 */
package app.sleep.stats

import androidx.compose.ui.text.AnnotatedString as g_2

data class PercentTimePair(
    val percent: Int, val time: g_2
)
