/*
 * Holds one content holder, built once at load around ContentLambda.defaultContent under a fixed
 * key.
 */
package app.ui.compose;

public abstract class ComposableDefaults {

    public static final q1.b_2 defaultContent;

    static {
        ContentLambda contentLambda = ContentLambda.defaultContent;
        defaultContent = new q1.b_2(-266294029, contentLambda, false);
    }
}
