/*
 * Mutable path animation state. count is density × 30 rounded half to even, so density 2.75 gives
 * 82.5, which is stored as 82.
 */
package app.breath;

import java.util.ArrayList;
import java.util.List;

public final class PathState {
    public final float density;
    public float offset;
    public final int count;
    public List entries = new ArrayList();
    public final ArrayList pending = new ArrayList();
    public final float radius = 20.0f;
    public float velocity = 0.0f;
    public float phase = 0.0f;

    public PathState(final float density) {
        this.density = density;
        this.count = (int)(float)Math.rint(density * 30.0f);
    }
}
