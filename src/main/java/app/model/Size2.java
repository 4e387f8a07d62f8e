/*
 * Exposes a width and a height as floats, in whatever units implementers use.
 */
package app.model;

public interface Size2 {
    float getHeight();

    float getWidth();
}
