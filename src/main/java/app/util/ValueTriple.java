/*
 * Holds three values of any type in fixed order; the references cannot be reassigned after
 * construction.
 */
package app.util;

public final class ValueTriple {
    public final Object first;
    public final Object second;
    public final Object third;

    public ValueTriple(Object obj, Object obj2, Object obj3) {
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }
}
