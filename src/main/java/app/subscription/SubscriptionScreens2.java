/*
 * An empty final class with no fields or methods.
 */
package app.subscription;

public final class SubscriptionScreens2 {
}
