/*
 * A session merge state for the awake question, with fixed title and subtitle resources and header
 * playback 1.
 */
package app.track

import com.dorbenor.app.R
import merge.SessionMergeState

internal data class AwakeQuestion(
        override val text: String
) : SessionMergeState(
        titleRes = R.string.analytics_sleep_find_awake_question,
        subtitleRes = R.string.analytics_sleep_find_awake_subtitle,
        headerPlayback = 1
)
