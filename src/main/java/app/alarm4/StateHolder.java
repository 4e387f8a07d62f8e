/*
 * Holds one AuthStateHolder reference fixed at construction, with no other behaviour.
 */
package app.alarm4;

public final class StateHolder {
    public final AuthStateHolder state;

    public StateHolder(AuthStateHolder authStateHolder) {
        this.state = authStateHolder;
    }
}
