package app.compose.input

/** The one editor configuration that EditorDefaults shares. */
object EditorConfig
