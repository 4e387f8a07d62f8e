package app.coroutines4;

public interface ResultProducer {
    /**
     * Returns Object, so callers must cast the result themselves.
     */
    Object resolve(zr.c_2 type);
}
