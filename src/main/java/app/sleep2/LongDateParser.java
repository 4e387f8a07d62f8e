/*
 * A parser whose shared DEFAULT instance hands parsing to a FunctionDispatcher built with 6.
 */
package app.sleep2;

import app.debug.FunctionDispatcher;

import kotlin.jvm.functions.Function2;

public final class LongDateParser extends ParserBase {
   public static final LongDateParser DEFAULT = new LongDateParser(new FunctionDispatcher(6));

   public LongDateParser(Function2 parser) {
      super(parser);
   }
}
