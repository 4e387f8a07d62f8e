/*
 * An immutable pair of two heights with value equality, a hash built from both fields, and a copy
 * helper that keeps either field when its mask bit is set.
 */
package com.dorbenor.ui.bar;

import com.google.protobuf.e1;

public final class BottomNavigationLayers {
    /**
     * Shared instance with both heights set to 0.
     */
    public static final BottomNavigationLayers ZERO = new BottomNavigationLayers(0, 0);
    /**
     * Both heights are Integer.MIN_VALUE, so it equals only another instance built from those
     * exact values.
     */
    public static final BottomNavigationLayers UNSET = new BottomNavigationLayers(Integer.MIN_VALUE, Integer.MIN_VALUE);
    public final int fullContainerHeight;
    public final int itemBarHeight;

    public BottomNavigationLayers(int fullContainerHeight, int itemBarHeight) {
        this.fullContainerHeight = fullContainerHeight;
        this.itemBarHeight = itemBarHeight;
    }

    /**
     * Mask bit 1 keeps the source's fullContainerHeight and bit 2 its itemBarHeight. For example,
     * source (100, 40) with arguments (0, 56) and mask 1 yields (100, 56). A null source throws
     * NullPointerException from getClass.
     */
    public static BottomNavigationLayers copy$default(BottomNavigationLayers bottomNavigationLayers, int fullContainerHeight, int itemBarHeight, int mask) {
        if ((mask & 1) != 0) {
            fullContainerHeight = bottomNavigationLayers.fullContainerHeight;
        }
        if ((mask & 2) != 0) {
            itemBarHeight = bottomNavigationLayers.itemBarHeight;
        }
        bottomNavigationLayers.getClass();
        return new BottomNavigationLayers(fullContainerHeight, itemBarHeight);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BottomNavigationLayers)) {
            return false;
        }
        BottomNavigationLayers fullScreen = (BottomNavigationLayers) other;
        return this.fullContainerHeight == fullScreen.fullContainerHeight &&
                this.itemBarHeight == fullScreen.itemBarHeight;
    }

    @Override
    public final int hashCode() {
        // Equals 31 * fullContainerHeight + itemBarHeight with int wrap-around, so (2, 3) gives
        // 65.
        return Integer.hashCode(this.itemBarHeight) + Integer.hashCode(this.fullContainerHeight) * 31;
    }

    @Override
    public final String toString() {
        return e1.h("BottomNavigationLayers(fullContainerHeight=", this.fullContainerHeight, ", itemBarHeight=", this.itemBarHeight, ")");
    }
}
