package app.theme3;

import androidx.compose.runtime.MutableState;

import app.theme.SleepTheme;

/**
 * Default singleton value source for theme.
 */
public final class DefaultValueSource implements ValueSource{

    public static final DefaultValueSource instance= new DefaultValueSource();
    /**
     * The holder is created once when the class loads, so every call to provide returns this same
     * object.
     */
    public static final MutableState value = i1.b_2.t(SleepTheme.instance);

    /**
    * Returns the state holder of this source.
    *
    * @return State holder from this source.
     */
    @Override
    public final MutableState provide(){
        return value;
    }
}
