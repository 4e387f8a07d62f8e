package app.dorbenor.jobs;

import app.debug.FunctionDispatcher;

import lambdas.ComposableLambdaHolder;

public abstract class ComposeTokens {

    public static final ComposableLambdaHolder CONTENT_STYLE;

    static {
        // Built once when the class loads; every use shares this holder.
        ComposableLambdaHolder lambda = new ComposableLambdaHolder(1816988362, new FunctionDispatcher(21), false);
        CONTENT_STYLE = lambda;
    }
}
