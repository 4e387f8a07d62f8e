package app.core;

import com.google.firebase.storage.StorageReference;

import i9.ComponentRegistry;
import i9.ImageLoader;
import i9.ImageLoaderBuilder;

import java.util.ArrayList;

import kotlin.TuplesKt;

import la.ChartUtils;

import m9.FetcherFactory;

import o9.KeyerFactory;

/**
 * Builds the image loader with support for StorageReference data.
 */
public final class FirebaseConfigBuilder {
    public final ContextHolder owner;

    public FirebaseConfigBuilder(ContextHolder owner) {
        this.owner = owner;
    }

    public final ImageLoader buildConfig() {
        ImageLoaderBuilder builder = new ImageLoaderBuilder(this.owner.context);
        ArrayList receptors = new ArrayList();
        ArrayList strategies = new ArrayList();
        ArrayList networkReceptors = new ArrayList();
        ArrayList networkStrategies = new ArrayList();
        ArrayList mediaReporters = new ArrayList();
        // StorageReference gets both a keyer and a fetcher; the other three lists stay empty.
        networkReceptors.add(TuplesKt.to(new KeyerFactory(1), StorageReference.class));
        networkStrategies.add(TuplesKt.to(new FetcherFactory(7), StorageReference.class));
        // Replaces any components set before; the five lists must keep this argument order.
        builder.components = new ComponentRegistry(ChartUtils.toImmutableList(receptors), ChartUtils.toImmutableList(strategies), ChartUtils.toImmutableList(networkReceptors), ChartUtils.toImmutableList(networkStrategies), ChartUtils.toImmutableList(mediaReporters));
        return builder.build();
    }
}
