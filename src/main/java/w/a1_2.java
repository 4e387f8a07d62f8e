package w;

import androidx.collection.ScatterMapKt;

/** The empty control group of androidx.collection's scatter maps (a fresh map's metadata). */
public final class a1_2 {
    private a1_2() {
    }

    public static final long[] a = ScatterMapKt.EmptyGroup;
}
