/*
 * Four shared constants from tiny to large, each built once when the class loads. Each is a b_2
 * made from a fixed int, a ComposableLambdaDispatcher with cases 26 through 29 in size order, and
 * false.
 */
package app.dream;

import app.ui.composables.ComposableLambdaDispatcher;

import q1.b_2;

public abstract class DreamStyles {
    public static final b_2 tinyStyle;
    public static final b_2 smallStyle;
    public static final b_2 mediumStyle;
    public static final b_2 largeStyle;

    static {
        tinyStyle = new b_2(-167691846, new ComposableLambdaDispatcher(26), false);
        smallStyle = new b_2(891920953, new ComposableLambdaDispatcher(27), false);
        mediumStyle = new b_2(-1188122767, new ComposableLambdaDispatcher(28), false);
        largeStyle = new b_2(1381226536, new ComposableLambdaDispatcher(29), false);
    }
}
