/*
 * Holds one shared BackInvokeAction, built with 25, used as a default.
 */
package app.audio2;

import app.renlefen.BackInvokeAction;

public abstract class PlayerConstants {

   public static final BackInvokeAction DEFAULT_CONFIG = new BackInvokeAction(25);

}
