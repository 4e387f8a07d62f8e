/*
 * Stateless SheetAction used through one shared instance, with no fields.
 */
package app.paywall;

public final class SheetDismissed extends SheetAction {
    public static final SheetDismissed instance = new SheetDismissed();
}
