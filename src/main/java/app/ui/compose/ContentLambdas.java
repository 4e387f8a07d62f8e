/*
 * Builds five content holders at class load, each wrapping a different ContentLambda member under
 * its own fixed key, and keeps three of them in public fields: selected, unselected and thumb
 * content.
 */
package app.ui.compose;

public abstract class ContentLambdas {

    public static final q1.b_2 unselectedContent;

    public static final q1.b_2 selectedContent;

    public static final q1.b_2 thumbContent;

    static {
        q1.b_2 holder = new q1.b_2(-1088522533, ContentLambda.leadingContent, false);
        holder = new q1.b_2(-2059709602, ContentLambda.selectedContent, false);
        selectedContent = holder;
        holder = new q1.b_2(-750592867, ContentLambda.trailingContent, false);
        holder = new q1.b_2(-955538483, ContentLambda.unselectedContent, false);
        unselectedContent = holder;
        holder = new q1.b_2(1261965282, ContentLambda.thumbContent, false);
        thumbContent = holder;
    }
}
