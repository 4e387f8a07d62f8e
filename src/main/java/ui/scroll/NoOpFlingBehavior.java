/*
 * Implements BackInvokeAction without declaring any members of its own.
 */
package ui.scroll;

public final class NoOpFlingBehavior implements BackInvokeAction {
}
