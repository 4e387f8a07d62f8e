/*
 * Supplies a value from a SaveHandler, chosen by kind. Kind 0 returns the alias holder's alias
 * serializers, or SerializationHelper.EMPTY when there is no holder. Kind 1 wraps a list. Any
 * other kind builds a serializer from the handler and its lazily computed CacheDescriptor array.
 */
package app.types;

import java.util.ArrayList;

import app.descriptor.CacheDescriptor;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

public final class LazyValueSupplier implements Function0 {
    public final int kind;
    public final SaveHandler handler;

    public LazyValueSupplier(SaveHandler saveHandler, int i) {
        this.kind = i;
        this.handler = saveHandler;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                TypeAliasHolder typeAliasHolder = this.handler.aliasHolder;
                return typeAliasHolder != null ? typeAliasHolder.getAliases() : SerializationHelper.EMPTY;
            }
            case 1:
                // A new empty ArrayList is wrapped when an alias holder exists; otherwise null is
                // wrapped.
                return SerializationHelper.wrapList(this.handler.aliasHolder != null ? new ArrayList<>(0) : null);
            default: {
                SaveHandler saveHandler2 = this.handler;
                return SerializationHelper.createSerializer(saveHandler2, (CacheDescriptor[]) ((Lazy) saveHandler2.descriptorsLazy).getValue());
            }
        }
    }
}
