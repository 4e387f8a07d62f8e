/*
 * Exposes a flow of events that callers collect to receive them.
 */
package app.events;

import kotlinx.coroutines.flow.Flow;

public interface EventSource {
    Flow getEventFlow();
}
