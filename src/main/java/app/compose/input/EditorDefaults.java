/*
 * Gives one shared EditorConfig instance as the default editor settings.
 */
package app.compose.input;

public abstract class EditorDefaults {

    public static final EditorConfig DEFAULT = EditorConfig.INSTANCE;
}
