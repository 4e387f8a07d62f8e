/*
 * Declares provide, which hands out a MutableState holder.
 */
package app.theme3;

import androidx.compose.runtime.MutableState;

public interface ValueSource {

    MutableState provide();

}
