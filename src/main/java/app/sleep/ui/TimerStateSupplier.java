/*
 * Reads one value from a SleepTimePicker on each invoke, chosen by kind: a new TimeOfDay from
 * getTimeValue for 0 and 2, getCurrentValue for 1, getSelectedType for 3, else whether the type
 * differs from None.
 */
package app.sleep.ui;

import com.dorbenor.ui.widget.SleepTimePickerType;

import app.time.TimeOfDay;

import kotlin.jvm.functions.Function0;

public final class TimerStateSupplier implements Function0 {

	public final int kind;
	public final SleepTimePicker source;

	public TimerStateSupplier(SleepTimePicker source, int kind) {
		this.kind = kind;
		this.source = source;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0: {
				SleepTimePicker picker = source;
				int time = picker.getTimeValue();
				return new TimeOfDay(time);
			}
			case 1: {
				SleepTimePicker picker = source;
				return picker.getCurrentValue();
			}
			case 2: {
				SleepTimePicker picker = source;
				int temp = picker.getTimeValue();
				return new TimeOfDay(temp);
			}
			case 3: {
				SleepTimePicker picker = source;
				Object result = picker.getSelectedType();
				return result;
			}
			default: {
				SleepTimePicker picker = source;
				Object result = picker.getSelectedType();
				boolean isNull = result != SleepTimePickerType.None;
				// This is true when a type other than None is selected, returned boxed as a
				// Boolean.
				return isNull;
			}
		}
	}
}
