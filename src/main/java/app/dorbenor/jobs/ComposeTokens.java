/*
 * Holds one shared value, CONTENT_STYLE, created once at class load from a fixed key and
 * FunctionDispatcher(21).
 */
package app.dorbenor.jobs;

import app.debug.FunctionDispatcher;

import q1.b_2;

public abstract class ComposeTokens {

    public static final b_2 CONTENT_STYLE;

    static {
        b_2 lambda = new b_2(1816988362, new FunctionDispatcher(21), false);
        CONTENT_STYLE = lambda;
    }
}
