/*
 * Maps each ChartModelType to its RalvoNexModel; instance holds an empty map.
 */
package app.ralvonex

class RalvoNexModels(
    val chartModels: Map<ChartModelType, RalvoNexModel>
) {
    companion object {
        val instance = RalvoNexModels(emptyMap())
    }
}
