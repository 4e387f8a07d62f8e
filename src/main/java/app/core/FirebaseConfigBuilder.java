package app.core;

import com.google.firebase.storage.StorageReference;

import coil.ComponentRegistry;
import coil.ImageLoader;

import m9.FetcherFactory;

import o9.StorageReferenceKeyer;

/**
 * Builds the image loader with support for StorageReference data.
 */
public final class FirebaseConfigBuilder {
    public final ContextHolder owner;

    public FirebaseConfigBuilder(ContextHolder owner) {
        this.owner = owner;
    }

    public final ImageLoader buildConfig() {
        ImageLoader.Builder builder = new ImageLoader.Builder(this.owner.getContext());
        ComponentRegistry.Builder registry = new ComponentRegistry.Builder();
        // StorageReference gets both a keyer and a fetcher; no interceptor, mapper or decoder is added.
        registry.add(new StorageReferenceKeyer(1), StorageReference.class);
        registry.add(new FetcherFactory(7), StorageReference.class);
        // Replaces any components set before.
        builder.components(registry.build());
        return builder.build();
    }
}
