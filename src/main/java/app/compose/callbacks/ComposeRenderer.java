/*
 * Marker type that adds no members to CategorySelector.
 */
package app.compose.callbacks;

import core.CategorySelector;

public interface ComposeRenderer extends CategorySelector {
}
