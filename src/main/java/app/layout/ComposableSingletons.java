/*
 * Builds five b_2 objects once, when the class is loaded. Each one pairs a fixed int key with a
 * ScreenLayoutLambda constant and false. Only the objects built from LayoutLambdaZero and
 * LayoutLambdaOne are kept, in the two static fields.
 */
package app.layout;

import q1.b_2;

public abstract class ComposableSingletons {

    /**
     * Assigned once in the static block below and never reassigned.
     */
    public static final b_2 lambdaOne;

    public static final b_2 lambdaTwo;

    static {
        ScreenLayoutLambda layoutLambdaZero = ScreenLayoutLambda.LayoutLambdaZero;
        // Each of the five keys passed in this block is distinct from the other four.
        lambdaOne = new b_2(
                -1475115288,
                layoutLambdaZero,
                false);
        ScreenLayoutLambda layoutLambdaOne = ScreenLayoutLambda.LayoutLambdaOne;

        lambdaTwo = new b_2(
                -1718893083,
                layoutLambdaOne,
                false);
        ScreenLayoutLambda layoutLambdaThree = ScreenLayoutLambda.LayoutLambdaThree;

        new b_2(-710776615, layoutLambdaThree, false);
        ScreenLayoutLambda layoutLambdaTwo = ScreenLayoutLambda.LayoutLambdaTwo;

        new b_2(-425640712, layoutLambdaTwo, false);
        ScreenLayoutLambda layoutLambdaFour = ScreenLayoutLambda.LayoutLambdaFour;

        new b_2(1570310609, layoutLambdaFour, false);
    }

}
