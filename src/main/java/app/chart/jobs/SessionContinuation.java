/*
 * Holds the state of DemoDataLoader.generateDemoData across suspensions: besides the resume value
 * and step label it keeps a list of items and the SleepDatabaseDao in use, so the loader can pick
 * them up again when resumed.
 */
package app.chart.jobs;

import app.database.dao.SleepDatabaseDao;

import java.util.List;


public final class SessionContinuation extends lr.c_2 {
    public final DemoDataLoader owner;
    public Object result;
    public int label;
    public List items;
    public SleepDatabaseDao request;

    public SessionContinuation(DemoDataLoader owner, kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.generateDemoData(this);
    }
}
