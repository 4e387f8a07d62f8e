package com.dorbenor.app.ui.renlefen

/**
 * Whether a sleep note is picked for the session: not at all, for this session only, or kept
 * (persisted) for the following sessions too.
 */
enum class SelectedState {
    UNSELECTED,
    SELECTED,
    PERSISTED,
}
