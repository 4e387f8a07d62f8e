package app.types;

import ts.a_2;

/**
 * Each alias is itself an a_2, the type this interface extends.
 */
public interface TypeAliasHolder extends a_2 {
    public a_2[] getAliases();
}
