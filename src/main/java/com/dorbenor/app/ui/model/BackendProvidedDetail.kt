/*
 * Presents a morning detail from the backend as a grid cell, together with whether the user liked
 * it. The label is the detail's content, the width comes from the detail's spec, and the caption
 * depends on the detail's subtype.
 */
package com.dorbenor.app.ui.model

import com.dorbenor.app.R
import app.morning.MorningDetail
import app.res.DialogText
import app.logview.MorningDetailFact
import app.logview.MorningDetailGoal
import app.logview.Wisdom
import ga.FloatArrayStats

data class BackendProvidedDetail(
    val detail: MorningDetail,
    val liked: Boolean
) : GridItemModel() {

    override fun getLabel(): String =
        detail.content

    /**
     * The span count is read once, at construction, and as a body property it takes no part in
     * equals, hashCode or copy.
     */
    private val spanCount: Int = detail.spec.spanCount

    override fun getSpanCount(): Int = spanCount

    /**
     * Goals get a fixed title and facts get no caption; a Wisdom is captioned with its author, and
     * any other subtype throws NoWhenBranchMatchedException.
     */
    override fun getDescriptor(): DialogText? =
        when (detail) {
            is MorningDetailGoal -> FloatArrayStats.resourceText(R.string.me_user_goals_title)
            is MorningDetailFact -> null
            is Wisdom -> FloatArrayStats.rawText(detail.author)
            else -> throw NoWhenBranchMatchedException()
        }
}
