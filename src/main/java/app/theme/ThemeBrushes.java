/*
 * Declares a static composition local whose default, used when no ancestor provides a value, comes
 * from DefaultValueProvider built with 16.
 */
package app.theme;

import com.dorbenor.app.ui.sounds.DefaultValueProvider;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class ThemeBrushes {
    public static final StaticProvidableCompositionLocal defaultBrush = new StaticProvidableCompositionLocal(new DefaultValueProvider(16));
}
