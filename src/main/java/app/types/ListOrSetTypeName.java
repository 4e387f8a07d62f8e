/*
 * Gives a ChannelViewModel a fixed type name: the Kotlin ArrayList name for kind 0, and the
 * LinkedHashSet name for any other kind.
 */
package app.types;

import app.descriptor.CacheDescriptor;

public final class ListOrSetTypeName extends ChannelViewModel {
    public final int kind;

    public ListOrSetTypeName(CacheDescriptor cacheDescriptor, int i) {
        super(cacheDescriptor);
        this.kind = i;
    }

    @Override // app.types.ChannelViewModel
    public final String getName() {
        switch (this.kind) {
            case 0:
                return "kotlin.collections.ArrayList";
            default:
                return "kotlin.collections.LinkedHashSet";
        }
    }
}
