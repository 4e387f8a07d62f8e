/*
 * Wraps a MorningItemList call with its items and callback as a two-argument function that runs
 * with a Composer. The kind 0 branch and the default branch make identical calls, so kind never
 * changes the outcome. The constructor's second int is not stored.
 */
package app.chartui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListItemAction implements Function2 {
  public final int kind;
  public final List items;
  public final Function1 callback;

  public ListItemAction(List items, int notUsed, int kind, Function1 callback) {
    this.kind = kind;
    this.items = items;
    this.callback = callback;
  }

  @Override
  public final Object invoke(Object arg1, Object arg2) {
    int i;
    androidx.compose.runtime.Composer composer;
    Object result;
    switch (this.kind) {
    case 0: {
      composer = (androidx.compose.runtime.Composer)arg1;
      ((Integer)arg2).getClass();
      // getClass on the second argument throws NullPointerException when it is null. Its value is
      // otherwise ignored, and D gets the constant 1 instead.
      i = i1.b_2.D(1);
      MorningDetailScreenKt.MorningItemList(this.items, this.callback, composer, i);
      result = Unit.INSTANCE;
      return result;
    }
    default: {
      composer = (androidx.compose.runtime.Composer)arg1;
      ((Integer)arg2).getClass();
      i = i1.b_2.D(1);
      MorningDetailScreenKt.MorningItemList(this.items, this.callback, composer, i);
      result = Unit.INSTANCE;
      return result;
    }
   }
  }
}
