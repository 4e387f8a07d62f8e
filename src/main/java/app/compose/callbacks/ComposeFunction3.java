package app.compose.callbacks;

import core.CategorySelector;

/**
 * Untyped three-argument callback (a Function3, so that the Compose runtime can call it as a
 * composable lambda's block). Implementors like MusicIconToggle cast each argument themselves.
 */
public interface ComposeFunction3 extends CategorySelector, kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    Object invoke(Object p1, Object p2, Object p3);
}
