/*
 * Exposes a raw, untyped Set of values through getValues.
 */
package app.types;

import java.util.Set;

public interface ValueSetHolder {
    public Set getValues();
}
