package app.lambda2

/**
 * A provider without captured state whose value is chosen by [index]: 22 is the item list of a
 * selection holder before its items are set, which is empty; the others (3 and 4, the default
 * factories of the engine composition locals in EngineHolderA and EngineHolderB) give no engine
 * until one is provided.
 */
class IndexedProvider(val index: Int) : Function0<Any?> {

    override fun invoke(): Any? = when (index) {
        22 -> emptyList<Any?>()
        else -> null
    }
}
