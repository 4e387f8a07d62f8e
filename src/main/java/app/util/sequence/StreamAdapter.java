package app.util.sequence;

import coroutines.ContinuationHandle;
import coroutines.impl.ContinuationFrame;

import java.util.Iterator;

/**
 * Reads from an iterator and writes a value, with both calls bound to a coroutine continuation.
 */
public abstract class StreamAdapter {
    public StreamAdapter() {
    }

    public abstract Object read(Iterator iterator, ContinuationFrame frame);

    public abstract void write(Object obj, ContinuationHandle continuation);

    /**
     * The int argument is ignored.
     */
    public StreamAdapter(int i) {
    }
}
