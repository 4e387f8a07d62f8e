/*
 * Supplies the long for q_2.a by calling the manager's k with the stored boolean each time it is
 * asked.
 */
package androidx.compose.foundation.text.selection;

public final class x2_2 implements q_2 {
    public final w2_2 a;
    public final boolean b;

    public x2_2(w2_2 manager, boolean startHandle) {
        this.a = manager;
        this.b = startHandle;
    }

    @Override
    public final long a() {
        return this.a.k(this.b);
    }
}
