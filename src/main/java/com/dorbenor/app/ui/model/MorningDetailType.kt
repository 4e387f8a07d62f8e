package com.dorbenor.app.ui.model

import kotlinx.serialization.Serializable

/**
 * The kinds of morning detail: a fun fact, one of the user's goals, or a wisdom with its author.
 */
@Serializable
enum class MorningDetailType {
    FunFact,
    Goal,
    Wisdom,
    ;

    /** Columns a detail of this type spans in a grid: one each. */
    val spanCount: Int get() = 1
}
