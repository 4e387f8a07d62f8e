/*
 * Creates two distinct instances of this a_2 subclass when the class loads, exposed as instance
 * and alternateInstance.
 */
package app.signal;

import com.google.common.reflect.a_2;

public final class ProbeHolder extends a_2 {
    public static final ProbeHolder instance;
    public static final ProbeHolder alternateInstance;
    static {
        instance = new ProbeHolder();
        alternateInstance = new ProbeHolder();
    }
}
