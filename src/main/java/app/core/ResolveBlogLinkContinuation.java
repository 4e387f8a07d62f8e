/*
 * Resume state for BlogLinkResolver.resolveBlogLink. invokeSuspend saves the resumed value, sets
 * label's sign bit, and re-enters with null and itself. key is not assigned in this class.
 */
package app.core;

import lr.c_2;

public final class ResolveBlogLinkContinuation extends c_2 {
    public String key;
    public Object result;
    public int label;
    public final BlogLinkResolver owner;

    public ResolveBlogLinkContinuation(BlogLinkResolver resolver, c_2 continuation) {
        super(continuation);
        this.owner = resolver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveBlogLink(null, this);
    }
}
