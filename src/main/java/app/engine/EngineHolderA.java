package app.engine;

import app.holder.LazyHolder;

import app.lambda2.IndexedProvider;

/**
 * Static and final, so every caller shares this one holder; index 3 selects the provider variant.
 */
public abstract class EngineHolderA {
    public static final LazyHolder engine = new LazyHolder(new IndexedProvider(3));
}
