package app.theme;

import com.dorbenor.app.ui.sounds.DefaultValueProvider;

import app.holder.v2_2;

public abstract class ThemeBrushes {
    /**
     * A single shared instance, created when the class is first loaded.
     */
    public static final v2_2 defaultBrush = new v2_2(new DefaultValueProvider(16));
}
