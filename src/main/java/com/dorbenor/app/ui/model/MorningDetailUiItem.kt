package com.dorbenor.app.ui.model

import app.morning.MorningDetail
import app.res.DialogText

/** One card of the morning screen's details: its text as the title and its descriptor below. */
sealed class MorningDetailUiItem {
    abstract val title: String
    abstract val description: DialogText?

    /** A grid item that is not one of the downloaded details; it can't be marked as favourite. */
    class Plain(item: GridItemModel) : MorningDetailUiItem() {
        override val title: String = item.label
        override val description: DialogText? = item.descriptor
    }

    /** A downloaded goal, fact or wisdom, with whether its id is among the favourites. */
    class BackendProvidedDetail(val detail: MorningDetail, val isFavorite: Boolean, item: GridItemModel) : MorningDetailUiItem() {
        override val title: String = item.label
        override val description: DialogText? = item.descriptor
    }

    companion object {
        fun of(item: GridItemModel): MorningDetailUiItem = when (item) {
            is com.dorbenor.app.ui.model.BackendProvidedDetail -> BackendProvidedDetail(item.detail, item.liked, item)
            else -> Plain(item)
        }
    }
}
