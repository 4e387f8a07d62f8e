package core;

/**
 * Common supertype of the untyped Compose callbacks in app.compose.callbacks.
 */
public interface CategorySelector {
}
