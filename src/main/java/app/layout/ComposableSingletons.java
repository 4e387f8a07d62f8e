package app.layout;

import composable.ComposableLambdaHolder;

/**
 * Only holds statics, so it is never instantiated.
 */
public abstract class ComposableSingletons {

    public static final ComposableLambdaHolder lambdaOne;

    public static final ComposableLambdaHolder lambdaTwo;

    static {
        // Each holder pairs a fixed integer key with a ScreenLayoutLambda constant and false. All
        // of them are built once, when this class initialises.
        ScreenLayoutLambda layoutLambdaZero = ScreenLayoutLambda.LayoutLambdaZero;
        lambdaOne = new ComposableLambdaHolder(
                -1475115288,
                layoutLambdaZero,
                false);
        ScreenLayoutLambda layoutLambdaOne = ScreenLayoutLambda.LayoutLambdaOne;

        lambdaTwo = new ComposableLambdaHolder(
                -1718893083,
                layoutLambdaOne,
                false);
        ScreenLayoutLambda layoutLambdaThree = ScreenLayoutLambda.LayoutLambdaThree;

        new ComposableLambdaHolder(-710776615, layoutLambdaThree, false);
        ScreenLayoutLambda layoutLambdaTwo = ScreenLayoutLambda.LayoutLambdaTwo;

        new ComposableLambdaHolder(-425640712, layoutLambdaTwo, false);
        ScreenLayoutLambda layoutLambdaFour = ScreenLayoutLambda.LayoutLambdaFour;

        new ComposableLambdaHolder(1570310609, layoutLambdaFour, false);
    }

}
