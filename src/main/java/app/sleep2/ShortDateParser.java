/*
 * A parser whose shared DEFAULT instance hands parsing to a FunctionDispatcher built with 5.
 */
package app.sleep2;

import app.debug.FunctionDispatcher;

import kotlin.jvm.functions.Function2;

public final class ShortDateParser extends ParserBase {
   public static final ShortDateParser DEFAULT = new ShortDateParser(new FunctionDispatcher(5));

   public ShortDateParser(Function2 parser) {
      super(parser);
   }
}
