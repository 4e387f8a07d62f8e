package app.engine;

import app.holder.LazyHolder;

import app.lambda2.IndexedProvider;

/**
 * Static and final, so every caller shares this one holder; index 4 selects the provider variant.
 */
public abstract class EngineHolderB {
    public static final LazyHolder engine = new LazyHolder(new IndexedProvider(4));
}
