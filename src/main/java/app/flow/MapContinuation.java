/*
 * Resumable frame for RecordLoader.groupByIds. It keeps an ApiClient, a Collection and a
 * LinkedHashMap across suspensions, and each resumption calls groupByIds again with two nulls and
 * this frame.
 */
package app.flow;

import app.premium.ApiClient;

import java.util.Collection;
import java.util.LinkedHashMap;

import lr.c_2;

public final class MapContinuation extends c_2 {
    public ApiClient client;
    public Collection collection;
    /**
     * LinkedHashMap keeps insertion order, so entries come back in the order they were added.
     */
    public LinkedHashMap map;
    public Object result;
    public int label;
    public final RecordLoader recordLoader;
    public MapContinuation(RecordLoader recordLoader, c_2 completion) {
        super(completion);
        this.recordLoader = recordLoader;
    }

    @Override public
    final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.recordLoader.groupByIds(null, null, this);
    }
}
