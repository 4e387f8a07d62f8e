package flows

import appevents.StreamAdapters
import launch.ScopeProvider
import streams.EagerSharing
import streams.MappingStream
import streams.StateStream
import streams.Streams

object PropertyStateFlows {
    @JvmStatic
    fun StateModel.stateInScope(property: (StateModel) -> Any?): StateStream {
        val scope = ScopeProvider.newScope()
        val source = StreamAdapters.toStream(this)
        // The initial value is computed eagerly so the state holds a value before the first
        // emission. distinct drops repeated values.
        return Streams.stateIn(Streams.distinct(MappingStream(source, property, this, 2)), scope, EagerSharing(), property(this))
    }
}
