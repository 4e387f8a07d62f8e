/*
 * Holds a default index of 0 and two colour constants, each built once through
 * PaintFactory.colorFromLong when the class loads.
 */
package app.subscription.upgrade;

import graphics.PaintFactory;

public abstract class ColorTokens {

    public static final int DefaultIndex = 0;

    public static final long PrimaryColor = PaintFactory.colorFromLong(4280234078L);
    public static final long SecondaryColor = PaintFactory.colorFromLong(2147885397L);

}
