package app.events;

import ls.j_2;

public interface EventSource {
    /**
     * Supplies the flow of ListEvent values that listeners collect.
     */
    j_2 getEventFlow();
}
