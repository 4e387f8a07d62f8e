package util.math;

import app.renlefen.RenleFenLambdaDispatcher;

public abstract class LerpUtils {
    public static final RenleFenLambdaDispatcher defaultSpring = new RenleFenLambdaDispatcher(25);

    /**
     * The helper takes right before left; keep this argument order.
     */
    public static final float lerp(float left, float right, float t) {
        return kotlin.collections.unsigned.a_2.a(right, left, t, left);
    }
}
