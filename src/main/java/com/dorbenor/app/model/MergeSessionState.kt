package com.dorbenor.app.model

/**
 * Whether a night can be, was offered to be, or was merged with the one before it; stored in
 * SleepSession.mergeSessionState by [value] (the column defaults to 0, NO_MERGE_AVAILABLE).
 */
enum class MergeSessionState(val value: Int) {
    NO_MERGE_AVAILABLE(0),
    SHOW_MERGE_PROMPT(1),
    USER_CHOSE_NOT_TO_MERGE(2),
    SESSION_HAS_BEEN_MERGED(3);

    val id: Int
        get() = value
}
