package com.dorbenor.app.model

/**
 * Which recorder produced a Recording; stored in Recording.sourceType as the text [value].
 */
enum class SourceType(val value: String) {
    MAIN("main");

    val id: String
        get() = value
}
