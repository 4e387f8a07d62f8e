/*
 * CategorySelector that also declares one untyped five-argument invoke.
 */
package app.compose.callbacks;

import core.CategorySelector;

public interface ComposeFunction5 extends CategorySelector {
    Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5);
}
