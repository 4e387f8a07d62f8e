/*
 * A FlowCollector whose kind decides how each emitted value reaches a MutableState. Kinds 0 and 2
 * and the default read the state as a Function1 and call it with an Integer. Kinds 1 and 3 store a
 * new TimeOfDay built from the emitted one's time. emit returns Unit.INSTANCE on every path
 * without suspending.
 */
package app.chartui;

import app.time.TimeOfDay;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateCollector implements kotlinx.coroutines.flow.FlowCollector {
  public final int kind;
  public final androidx.compose.runtime.MutableState state;

  public StateCollector(int kind, androidx.compose.runtime.MutableState state) {
    this.kind = kind;
    this.state = state;
  }

  @Override
  public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
    Object result;
    switch (this.kind) {
    case 0: {
      FinishedDestination event = (FinishedDestination)value;
      // Kind 0 unwraps a FinishedDestination, so emitting destination 3 calls the stored function
      // with Integer 3.
      int destination = event.destination;
      ((Function1)this.state.getValue()).invoke(new Integer(destination));
      result = Unit.INSTANCE;
      return result;
    }
    case 1: {
      int endTime = ((TimeOfDay)value).time;
      this.state.setValue(new TimeOfDay(endTime));
      result = Unit.INSTANCE;
      return result;
    }
    case 2: {
      // Any Number is accepted here and truncated by intValue, so an emitted 2.7 reaches the
      // function as 2.
      int i = ((Number)value).intValue();
      ((Function1)this.state.getValue()).invoke(new Integer(i));
      result = Unit.INSTANCE;
      return result;
    }
    case 3: {
      int time = ((TimeOfDay)value).time;
      this.state.setValue(new TimeOfDay(time));
      result = Unit.INSTANCE;
      return result;
    }
    default: {
      int i = ((Number)value).intValue();
      ((Function1)this.state.getValue()).invoke(new Integer(i));
      result = Unit.INSTANCE;
      return result;
    }
    }
  }
}
