package app.flow2;

import app.coroutines.Flow;

import app.dispatch2.SwitchLambda;

import app.time.DateTime;

/**
 * Contract covering a controller's dispatchers, settings flow, event handling and priority.
 */
public interface SleepController {
    ls.j_2 getDispatcher();

    Flow getSettings();

    ms.j_2 createFlow(SwitchLambda switchLambda);

    boolean handleEvent(DateTime dateTime);

    int getPriority();

    ls.j_2 getRetryScope();
}
