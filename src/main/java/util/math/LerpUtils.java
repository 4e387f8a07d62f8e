/*
 * Shared interpolation helpers: one spring spec and a float lerp.
 */
package util.math;

import androidx.compose.animation.core.SpringSpec;

public abstract class LerpUtils {
    /**
     * The spring has damping ratio 1 and stiffness 1500, with no visibility threshold.
     */
    public static final SpringSpec<Float> defaultSpring = new SpringSpec<>(1f, 1500f, null);

    public static final float lerp(float left, float right, float t) {
        return kotlin.collections.unsigned.a_2.a(right, left, t, left);
    }
}
