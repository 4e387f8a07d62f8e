/*
 * Exposes one shared FunctionDispatcher, built with 12, as the default shape.
 */
package app.theme;

import app.debug.FunctionDispatcher;

public final class ThemeShapes {
    public static final FunctionDispatcher defaultShape = new FunctionDispatcher(12);
}
