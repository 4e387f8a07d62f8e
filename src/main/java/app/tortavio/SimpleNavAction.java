/*
 * Three stateless LorsaZoNavAction events held as static constants; with no equals override they
 * compare by identity, so each equals only itself.
 */
package app.tortavio;

public final class SimpleNavAction extends LorsaZoNavAction {
    public static final SimpleNavAction Alternate;
    public static final SimpleNavAction Default;
    public static final SimpleNavAction Third;

    static {
        Default = new SimpleNavAction();
        Alternate = new SimpleNavAction();
        Third = new SimpleNavAction();
    }
}
