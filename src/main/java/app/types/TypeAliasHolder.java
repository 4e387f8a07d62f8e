/*
 * A KSerializer that also exposes an array of alias serializers.
 */
package app.types;

import kotlinx.serialization.KSerializer;

public interface TypeAliasHolder extends KSerializer {
    public KSerializer[] getAliases();
}
