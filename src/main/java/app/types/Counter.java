/*
 * Abstract count holder; increment adds one through getCount and setCount as a separate read and
 * write, and int overflow wraps.
 */
package app.types;

public abstract class Counter {

    public static void increment(Counter counter) {
        counter.setCount(counter.getCount() + 1);
    }

    public abstract int getCount();

    public abstract Object peek();

    public abstract void setCount(int i);
}
