package usecase

/** The mapping applied to a use case's state before it is collected; kind 0 keeps the state as it is. */
class MappingFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = state
}
