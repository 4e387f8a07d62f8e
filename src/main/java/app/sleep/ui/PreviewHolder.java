/*
 * Stateless holder whose only member is the shared INSTANCE singleton.
 */
package app.sleep.ui;

public final class PreviewHolder {
	public static final PreviewHolder INSTANCE = new PreviewHolder();
}
