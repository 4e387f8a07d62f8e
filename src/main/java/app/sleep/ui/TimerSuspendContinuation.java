/*
 * Carries a suspended setSelectedType call on a SleepTimePicker: its public fields keep values
 * between resumptions, and invokeSuspend resumes by calling setSelectedType again with this
 * object.
 */
package app.sleep.ui;

import com.dorbenor.ui.widget.SleepTimePickerType;

import androidx.compose.foundation.lazy.LazyListState;

public final class TimerSuspendContinuation extends lr.c_2 {
	public final SleepTimePicker owner;
	public Object result;
	public boolean flag;
	public int label;
	public int index;
	public LazyListState first;
	public LazyListState second;
	public SleepTimePickerType type;

	public TimerSuspendContinuation(SleepTimePicker owner, kotlin.coroutines.Continuation continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// The sign bit of label is set before re-entry; lower bits stay as they were.
		this.label |= Integer.MIN_VALUE;
		return owner.setSelectedType(null, false, this);
	}
}
