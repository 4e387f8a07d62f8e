/*
 * An abstract adapter with suspending read and write: read takes an element from an iterator, and
 * write sends a value through a continuation.
 */
package app.util.sequence;


import java.util.Iterator;

public abstract class StreamAdapter {
    public StreamAdapter() {
    }

    public abstract Object read(Iterator iterator, kotlin.coroutines.Continuation frame);

    public abstract void write(Object obj, kotlin.coroutines.Continuation continuation);

    /**
     * The int argument does not affect construction.
     */
    public StreamAdapter(int i) {
    }
}
