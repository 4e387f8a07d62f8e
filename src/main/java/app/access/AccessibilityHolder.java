/*
 * Wraps one object together with an int kind code, and neither get nor getValue changes its result
 * by kind. The factory methods choose the kind: of uses 0 for a caller's object, collectionInfo
 * uses 7 and collectionItemInfo uses 8 for Android collection accessibility info, and the int
 * constructor fills value with a fresh Object. The value field is public and mutable, so callers
 * can replace what the holder returns after it is built.
 */
package app.access;

import android.os.Handler;
import android.os.Looper;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.HashMap;

import charts.ChartBarEntry;
import com.google.common.reflect.a_2;
import events.EventListener;
import forms.ComposeFormState;
import instances.InstanceHolder;
import screens.ComposeScreens;

// Holds a single value; the kind records which factory created it.
public final class AccessibilityHolder implements Provider, EventListener, InstanceHolder {
    public Object value;
    public static AccessibilityHolder INSTANCE;
    public final int kind;

    @Override public Object getValue() { return value; }
    @Override public Object get() {
        switch (kind) {
            case 0: return value;
            default: return value;
        }
    }

    public static AccessibilityHolder of(Object instance) {
        // of rejects null up front, so a kind 0 holder made through it starts with a non-null
        // value.
        if (instance == null) { throw new NullPointerException("instance cannot be null"); }
        return new AccessibilityHolder(instance, 0);
    }

    // Builds throwaway objects and always ends in a NullPointerException.
    public static ChartBarEntry createLoader(a_2 source) {
        new ComposeFormState(18);
        new HashMap<>();
        throw null;
    }

    public AccessibilityHolder(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    public static AccessibilityHolder collectionInfo(int rowCount, int columnCount, int selectionMode) {
        return new AccessibilityHolder(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode), 7);
    }

    public static AccessibilityHolder collectionItemInfo(boolean selected, int rowIndex, int rowSpan, int columnIndex, int columnSpan) {
        // The parameters are reordered for obtain: selected moves to the end, and heading is fixed
        // to false.
        return new AccessibilityHolder(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected), 8);
    }

    public AccessibilityHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 6:
                value = new Object();
                // Kind 6 also builds a Handler on the main looper, with a ComposeScreens given
                // this holder as its callback.
                new Handler(Looper.getMainLooper(), new ComposeScreens(this));
                return;
            default:
                value = new Object();
                return;
        }
    }
}
