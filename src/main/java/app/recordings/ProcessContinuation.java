/*
 * Continuation for SettingsListBuilder.runPipeline that keeps its locals in fields between
 * suspensions. On resume it saves the result, marks label with its top bit and calls runPipeline
 * again with this object, so the function resumes from the saved step.
 */
package app.recordings;

import app.settings3.SettingsGroup;

public final class ProcessContinuation extends lr.c_2 {
    public boolean flag;
    public long startTime;
    public SettingsListUi current;
    public int index;
    public SettingsGroup[] pending;
    public SettingsGroup[] items;
    public long endTime;
    public Object result;
    public int label;
    public final SettingsListBuilder owner;

    public ProcessContinuation(SettingsListBuilder settingsListBuilder, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = settingsListBuilder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.runPipeline(null, this);
    }
}
