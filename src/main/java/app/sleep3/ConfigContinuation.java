/*
 * Suspend frame for SleepSessionProcessor.refreshSleepState that keeps a SleepSoundSource across
 * suspension. On resume it saves the incoming value, sets state's high bit, and calls
 * refreshSleepState again with itself as the only argument.
 */
package app.sleep3;

import app.settings.SleepSoundSource;

public final class ConfigContinuation extends lr.c_2 {
    public SleepSoundSource soundSource;
    public Object result;
    public final SleepSessionProcessor processor;
    public int state;

    public ConfigContinuation(SleepSessionProcessor sleepSessionProcessor, lr.c_2 continuation) {
        super(continuation);
        this.processor = sleepSessionProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed from this frame.
        this.state |= Integer.MIN_VALUE;
        return this.processor.refreshSleepState(this);
    }
}
