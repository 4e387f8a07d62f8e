package app.theme3;

import app.holder.h1_2;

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
    public static final h1_2 value = i1.b_2.t(SleepTheme.instance);

    /**
    * Returns the state holder of this source.
    *
    * @return State holder from this source.
     */
    @Override
    public final h1_2 provide(){
        return value;
    }
}
