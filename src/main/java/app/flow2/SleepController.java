package app.flow2;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.functions.Function1;

import org.threeten.bp.LocalDateTime;

/**
 * Contract covering a controller's dispatchers, settings flow, event handling and priority.
 */
public interface SleepController {
    Flow getDispatcher();

    Flow getSettings();

    Flow createFlow(Function1 switchLambda);

    boolean handleEvent(LocalDateTime dateTime);

    int getPriority();

    Flow getRetryScope();
}
