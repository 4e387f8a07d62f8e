/*
 * A chunked sequence with no elements. Splitting it into chunks gives the same empty instance, and
 * iterating it gives Kotlin's empty iterator.
 */
package app.util.sequence;

import java.util.Iterator;

import kotlin.collections.EmptyIterator;
import kotlin.sequences.Sequence;

import org.jetbrains.annotations.NotNull;

public final class EmptyChunkedSequence implements Sequence, ChunkedSequence {
    @NotNull
    public static final EmptyChunkedSequence INSTANCE = new EmptyChunkedSequence();

    @Override
    public final Sequence chunks(int i) {
        return INSTANCE;
    }

    @Override // kotlin.sequences.Sequence
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
