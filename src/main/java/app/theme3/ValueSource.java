package app.theme3;

import app.holder.h1_2;

/**
 * Supplies the state holder a theme reads its value from.
 */
public interface ValueSource {

    h1_2 provide();

}
