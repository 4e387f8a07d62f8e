/*
 * Adapts a Function1 to FloatTransform by turning each argument into a float before calling the
 * wrapped function.
 */
package app.audio;

import kotlin.jvm.functions.Function1;

public final class FloatFunction implements FloatTransform {
   public final Function1 function;

   public FloatFunction(Function1 function) {
      this.function = function;
   }

   @Override
   public final Object invoke(Object value) {
      // A non-Number argument fails the cast with ClassCastException, and a null argument fails on
      // floatValue.
      return this.function.invoke(((Number)value).floatValue());
   }
}
