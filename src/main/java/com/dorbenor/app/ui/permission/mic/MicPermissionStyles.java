/*
 * Holds four prebuilt style objects, each pairing a fixed int key with a ComposeLambdas built from
 * 19 to 22 and false. All four are assigned in the static initializer before any field can be
 * read, so it does not matter that the fields are declared below it.
 */
package com.dorbenor.app.ui.permission.mic;

import lambdas.ComposeLambdas;

public abstract class MicPermissionStyles {
    public static final q1.b_2 PRIMARY_STYLE;

    static {
        final ComposeLambdas styleText = new ComposeLambdas(19);
        PRIMARY_STYLE = new q1.b_2(-658221611, styleText, false);

        final ComposeLambdas secondaryStyle = new ComposeLambdas(20);
        SECONDARY_STYLE = new q1.b_2(-963856140, secondaryStyle, false);

        final var tertiaryStyle = new ComposeLambdas(21);
        TERTIARY_STYLE = new q1.b_2(1033501823, tertiaryStyle, false);

        final var quaternaryStyle = new ComposeLambdas(22);
        QUATERNARY_STYLE = new q1.b_2(2083371038, quaternaryStyle, false);
    }

    public static final q1.b_2 QUATERNARY_STYLE;

    public static final q1.b_2 SECONDARY_STYLE;

    public static final q1.b_2 TERTIARY_STYLE;
}
