package app.compose.callbacks;

import core.CategorySelector;

/**
 * Untyped three-argument callback. Implementors like MusicIconToggle cast each argument
 * themselves.
 */
public interface ComposeFunction3 extends CategorySelector {
    Object invoke(Object p1, Object p2, Object p3);
}
