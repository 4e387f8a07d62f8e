package app.audio2;

import app.renlefen.RenleFenLambdaDispatcher;

public abstract class PlayerConstants {

   /**
    * One shared instance, built when the class loads and reused by every caller.
    */
   public static final RenleFenLambdaDispatcher DEFAULT_CONFIG = new RenleFenLambdaDispatcher(25);

}
