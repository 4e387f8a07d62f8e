package app.logs

/**
* Wrapper to pass both period entries and selected position
*/
data class YearDataWithPosition(val yearDataList: kotlin.collections.List<Any>, val selectedPosition: Int)
