/*
 * A session merge state for the main question, with fixed title and bedtime subtitle resources and
 * header playback 1.
 */
package app.track

import com.dorbenor.app.R
import merge.SessionMergeState

internal data class MainQuestion(
        override val text: String
) : SessionMergeState(
        titleRes = R.string.analytics_sleep_find_main_question_title,
        subtitleRes = R.string.analytics_sleep_find_bedtime_subtitle,
        headerPlayback = 1
) {
    /**
     * Prints only the text, under the name Main.
     */
    override fun toString(): String = "Main(text=$text)"
}
