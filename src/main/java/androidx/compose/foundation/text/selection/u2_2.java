/*
 * Continuation for a suspending w2_2.b call: invokeSuspend saves the result in a, sets the sign
 * bit of c, and re-enters w2_2.b with itself.
 */
package androidx.compose.foundation.text.selection;


public final class u2_2 extends lr.c_2 {
   public Object a;
   public int c;
   public final w2_2 b;

   public u2_2(w2_2 selectionController, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.b = selectionController;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.a = $result;
      this.c |= Integer.MIN_VALUE;
      return w2_2.b(this.b, this);
   }
}
