/*
 * Holds a static composition local whose default value is produced by an IndexedProvider built
 * with index 3.
 */
package app.engine;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import app.lambda2.IndexedProvider;

public abstract class EngineHolderA {
    public static final StaticProvidableCompositionLocal engine = new StaticProvidableCompositionLocal(new IndexedProvider(3));
}
